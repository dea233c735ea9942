/*
 * Row view that shows a folder name and its count, built by inflating mail_account_list_box_item
 * into this LinearLayout. Either constructor inflates the layout, and setData can refresh both
 * values afterwards.
 */
package com.belrebex.mail.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.mail.R;

public class MailItemView extends LinearLayout{
	
	private Context context;

	private TextView tv_folder_name;
	private TextView unread_count;
	
	public MailItemView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MailItemView(Context context,String folder_name,int count) {
		super(context);
		this.context = context;
		initView();
		setData(folder_name,count);
	}


	private void initView() {
		// Inflating with a null root drops the layout's own root parameters; addView then applies
		// default LinearLayout parameters.
		View view = LayoutInflater.from(context).inflate(R.layout.mail_account_list_box_item, null);
		tv_folder_name = (TextView)view.findViewById(R.id.tv_folder_name);
		unread_count = (TextView)view.findViewById(R.id.unread_count);
		addView(view);
	}

	public void setData(String folder_name, int count){
		tv_folder_name.setText(folder_name);
		// The count is turned into text because setText(int) would treat the number as a string
		// resource id.
		unread_count.setText(count+"");
	}

}
