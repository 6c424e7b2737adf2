/*
 * Backs a chat list in which each Message becomes one chatitem row. A row is styled as the
 * player's own or as someone else's by comparing its sender name with the name given to the
 * constructor. getView reuses the recycled view when one is passed and otherwise inflates
 * chatitem. On every call it then resets the text, background, gravity and margins, so no styling
 * carries over from the message the row showed before.
 */
package com.pelvoto.policethiefgame.Models;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pelvoto.policethiefgame.R;

import java.util.List;

public class MsgAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private List<Message> messages;
    private String playerName;

    public MsgAdapter(Context context, List<Message> list,String name) {
        this.context = context;
        this.messages = list;
        this.playerName=name;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int pos) {

        return messages.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every position reports the same id, 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means no row is free for reuse, so a new one is inflated. A recycled
        // row keeps its old content until it is overwritten below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no parent passed, the layout root's own layout parameters are not applied, and
            // the margins set below take their place.
            view = inflater.inflate(R.layout.chatitem, null);
        }

        TextView listItemText = view.findViewById(R.id.list_msg);
        LinearLayout linearLayout = view.findViewById(R.id.linearl);
        // A fresh wrap-content params object is built on each call, so the margins set below
        // replace the recycled row's margins rather than adding to them.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        //Handle TextView and display string from your list
        String name=messages.get(position).getName();
        String msg=messages.get(position).getMsg();
        // Own messages show only the text, on the blue background, aligned to the end, with a
        // 100-pixel start margin pushing the bubble away from the left.
        if(playerName.equals(name)){
            listItemText.setText(msg);
            listItemText.setBackground(context.getResources().getDrawable(R.drawable.glassviewblue));
            linearLayout.setGravity(Gravity.END);
            param.setMargins(100,5,5,5);
        }else {
            // Others' messages put the sender name on its own line above the text. The span covers
            // indexes 0 up to name.length(), so for name "P1" and msg "hi" only the "P1" of
            // "P1\nhi" turns red.
            String str=name+"\n"+msg;
            SpannableString ss = new SpannableString(str);
            ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.RED);
            ss.setSpan(fcs2, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            listItemText.setText(ss);
            listItemText.setBackground(context.getResources().getDrawable(R.drawable.glassview));
            linearLayout.setGravity(Gravity.START);
            // This mirrors the own-message case: aligned to the start, with the 100-pixel gap on
            // the right.
            param.setMargins(5,5,100,5);
        }

        listItemText.setLayoutParams(param);
        return view;
    }

}
