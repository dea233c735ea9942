/*
 * Shows the strings from the "strings" extra as a list and passes the "current" extra to the
 * adapter as the preselected entry. A tap returns the chosen string under "select" with result
 * code FROM_ACTSELECTTYPEACTIVITY (11) and closes the screen. If no array is passed, the activity
 * finishes at once and sets no result.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.rolodex.adapter.SelectTypeAdapter;
import com.belrebex.uban.R;

public class ActSelectTypeActivity extends SwipeBackActivity {
    private ListView listView;

    public static final String type="Type";
    public static final int phone=1;
    /**
     * Sent as the result code, not as a request code, so callers must compare resultCode against
     * 11.
     */
    public static final int FROM_ACTSELECTTYPEACTIVITY = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_select_type);
        initBack();
        listView=(ListView)findViewById(R.id.type_list);
        // The extra has to be a String array, because it is cast directly to String[].
        String[] strings = (String[]) getIntent().getSerializableExtra("strings");
        String defaultString = getIntent().getStringExtra("current");
        if(strings==null ){
            finish();
            return;
        }
        SelectTypeAdapter adp=new SelectTypeAdapter(this,strings,defaultString);

        listView.setAdapter(adp);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String select = (String) parent.getAdapter().getItem(position);
                // This intent only carries data back to the caller; its target class does not
                // start anything.
                Intent intent = new Intent(ActSelectTypeActivity.this, ActCardEditActivity.class);
                intent.putExtra("select", select);
                setResult(FROM_ACTSELECTTYPEACTIVITY, intent);
                ActSelectTypeActivity.this.finish();
            }
        });
        // The title view is looked up with com.belrebex.hwm.R ids even though the layout comes
        // from com.belrebex.uban.R.
        TextView save=(TextView)findViewById(com.belrebex.hwm.R.id.tvTitle);
        save.setText(com.belrebex.hwm.R.string.card_select_label);

    }
}
