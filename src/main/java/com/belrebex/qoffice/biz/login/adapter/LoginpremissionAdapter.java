/*
 * Groups UidOrgInfo records by organization name into an expandable list. Each group row shows an
 * organization name, and each child row shows one admin's avatar, name and mobile number, with
 * call and message icons. Each icon is tagged with a Bundle holding the number and an action type.
 * The adapter is the icons' click listener and reads that Bundle back in onClick to start a phone
 * call or an SMS screen. The grouping is built once in the constructor, so later changes to the
 * source list are not reflected.
 */
package com.belrebex.qoffice.biz.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.protocol.imlogin.UidOrgInfo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginpremissionAdapter extends BaseExpandableListAdapter implements View.OnClickListener{
	private LayoutInflater inflater;
	/**
	 * Maps each organization name to the records sharing that name, kept in input order within the
	 * group.
	 */
	private HashMap<String,ArrayList<UidOrgInfo>> listdata;
	/**
	 * Group positions index into this list, which holds each key of listdata exactly once.
	 */
	private ArrayList<String> orgnames;
	private Context context;

	public LoginpremissionAdapter(Context context,ArrayList<UidOrgInfo> objects) {
		this.context = context;
		inflater=LayoutInflater.from(context);
		listdata = new HashMap<String,ArrayList<UidOrgInfo>>();
		for(int i=0;i<objects.size();i++){
			// Records with equal names are merged: for inputs A, B, A, the map holds A with 2
			// records and B with 1 record.
			if(listdata.get(objects.get(i).getOrgName())==null){
				ArrayList<UidOrgInfo> arr = new ArrayList<UidOrgInfo>();
				arr.add(objects.get(i));
				listdata.put(objects.get(i).getOrgName(), arr);
			}else{
				ArrayList<UidOrgInfo> arr = listdata.get(objects.get(i).getOrgName());
				arr.add(objects.get(i));
				listdata.put(objects.get(i).getOrgName(), arr);
			}
		}
		// The group order follows HashMap key iteration, so it may differ from the order in which
		// names first appear in the input.
		orgnames = new ArrayList<String>();
		for(String st:listdata.keySet()){
			orgnames.add(st);
		}
	}
	@Override
	public int getGroupCount() {
		return orgnames.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listdata.get(orgnames.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return orgnames.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listdata.get(orgnames.get(groupPosition)).get(childPosition);

	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Group 2, child 5 gives id 205; the ids stay distinct only while each group has fewer
		// than 100 children.
		return groupPosition*100+childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Returning false tells the list not to rely on these position-based ids across data
		// changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder gHolder;
		// The holder caches the found views on the row's tag, so a recycled row skips the
		// findViewById lookups.
		if(convertView==null){
			gHolder=new GroupHolder();
			convertView=inflater.inflate(R.layout.activity_loginnopremisson_itemtitle,null);	
			gHolder.alit_text=(TextView)convertView.findViewById(R.id.alit_text);
			convertView.setTag(gHolder);
		}
		else{
			gHolder=(GroupHolder)convertView.getTag();
		}
		gHolder.alit_text.setText(getGroup(groupPosition).toString());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder cHolder;
		if(convertView==null){
			cHolder=new ChildHolder();
			convertView=inflater.inflate(R.layout.activity_loginnopremisson_item,null);	
			cHolder.head=(AvatarImageView)convertView.findViewById(R.id.ali_head);
			cHolder.ali_name=(TextView)convertView.findViewById(R.id.ali_name);
			cHolder.ali_telphone=(TextView)convertView.findViewById(R.id.ali_telphone);
			cHolder.ali_phoneicon=(ImageView)convertView.findViewById(R.id.ali_phoneicon);
			cHolder.ali_mmessageicon=(ImageView)convertView.findViewById(R.id.ali_mmessageicon);
			cHolder.alpi_line=convertView.findViewById(R.id.alpi_line);
			convertView.setTag(cHolder);
		}
		else{
			cHolder=(ChildHolder)convertView.getTag();
		}
		UidOrgInfo object = (UidOrgInfo)getChild(groupPosition, childPosition);
		
		cHolder.head.setVisibility(View.VISIBLE);
		// The avatar is built from the admin name, with the second argument passed as the fixed
		// string shown.
		cHolder.head.setAvatar(object.getAdminName(), "-1");
		cHolder.ali_name.setText(object.getAdminName());
		cHolder.ali_telphone.setText(object.getAdminMobile());
		// The divider shows under every child except the last child of a group that is not the
		// final group. So the final group keeps a closing line and the other groups end without
		// one.
		if(isLastChild){
			if(groupPosition==orgnames.size()-1){
				cHolder.alpi_line.setVisibility(View.VISIBLE);
			}
			else{
				cHolder.alpi_line.setVisibility(View.GONE);
			}
		}
		else{
			cHolder.alpi_line.setVisibility(View.VISIBLE);
		}
		// A fresh Bundle is set on each bind, so a recycled row's icons carry the current child's
		// number and not a stale one.
		Bundle bundle = new Bundle();
		bundle.putString("phone", object.getAdminMobile());
		bundle.putString("type", "typephone");
		cHolder.ali_phoneicon.setTag(bundle);
		cHolder.ali_phoneicon.setOnClickListener(this);
		Bundle bundle1 = new Bundle();
		bundle1.putString("phone", object.getAdminMobile());
		bundle1.putString("type", "message");
		cHolder.ali_mmessageicon.setTag(bundle1);
		cHolder.ali_mmessageicon.setOnClickListener(this);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children cannot be selected; the only interaction is through the two icon click
		// handlers.
		return false;
	}

	class GroupHolder{
		TextView alit_text;
	}
	class ChildHolder{
		AvatarImageView head;
		TextView ali_name;
		TextView ali_telphone;
		ImageView ali_phoneicon;
		ImageView ali_mmessageicon;
		View alpi_line;
	}
	@Override
	public void onClick(View v) {
		// The tag is the Bundle set in getChildView. A type other than the two handled below does
		// nothing.
		Bundle bundle = (Bundle)v.getTag();
		String type = bundle.getString("type");
		String phone = bundle.getString("phone");
		if(type.equals("typephone")){
			Intent phoneIntent = new Intent();
			phoneIntent.setAction("android.intent.action.CALL");
			phoneIntent.setData(Uri.parse("tel:"+phone));
			// ACTION_CALL needs the call-phone permission. If starting it throws
			// SecurityException, the same Intent is switched to ACTION_DIAL, which only opens the
			// dialer with the number filled in.
			try{
				context.startActivity(phoneIntent);
			}catch(SecurityException e){
				phoneIntent.setAction("android.intent.action.DIAL");
				context.startActivity(phoneIntent);
			}
		}
		if(type.equals("message")){
			// ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number.
			Intent phoneIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"+phone));
			context.startActivity(phoneIntent);
		}
	}

}
