/*
 * Holds one player row's name text and picture. Both are looked up once from the item view, and
 * the setters fill them when the row is bound.
 */
package com.pelvoto.policethiefgame.Models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.policethiefgame.R;

public class ViewHolderPlayer extends RecyclerView.ViewHolder {

    private TextView playerName;
    private ImageView propicimg;
    private Context context;

    public ViewHolderPlayer(View itemView,Context context)
    {
        super(itemView);
        // The context passed in, not the view's own, resolves the drawables in setPropic.
        this.context=context;
        this.playerName = itemView.findViewById(R.id.list_name);
        propicimg=itemView.findViewById(R.id.propic);
    }

    public void setPlayerName(String name){
        playerName.setText(name);
    }

    public void setPropic(int bitm){
        // bitm is a drawable resource id, not a bitmap, and it is resolved through the stored
        // context.
        propicimg.setImageDrawable(context.getResources().getDrawable(bitm));
    }
}
