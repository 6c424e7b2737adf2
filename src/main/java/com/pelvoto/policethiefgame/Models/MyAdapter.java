/*
 * Feeds a RecyclerView of results in which each Result fills a recycler_item row with a point
 * text, a name, a round picture and a score line. onCreateViewHolder inflates a row, and its
 * holder caches the four views and stores the row's context. onBindViewHolder then copies one
 * Result into those views, resolving the picture through that stored context. The list is held by
 * reference, so rows reflect its contents at bind time.
 */
package com.pelvoto.policethiefgame.Models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.policethiefgame.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    private List<Result> mDataset;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
      public TextView point,name,score;
        public CircleImageView img;
        public MyViewHolder(View b){
            super(b);
            // Every holder overwrites context with its view's context, and binding reads it
            // afterwards.
            context=b.getContext();
            point=b.findViewById(R.id.point);
             name=b.findViewById(R.id.result);
             img=b.findViewById(R.id.img);
             score=b.findViewById(R.id.score);
        }
      }
       public MyAdapter(List<Result> myDataset){
        mDataset=myDataset;
           }
        @Override
          public MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item,parent,false);
        return new MyViewHolder(v);
           }
    @Override
    public void onBindViewHolder(MyAdapter.MyViewHolder holder, int position) {
        holder.point.setText(mDataset.get(position).getScore());
        holder.name.setText(mDataset.get(position).getName());
        // getImgid is passed as a drawable resource id and resolved through the context the holder
        // saved.
        holder.img.setImageDrawable(context.getResources().getDrawable(mDataset.get(position).getImgid()));
        // Concatenation turns getScr into text, so a value of 12 shows as "Score: 12".
        holder.score.setText("Score: "+ mDataset.get(position).getScr());

    }

    @Override
    public int getItemCount() {
             // The row count tracks the list's current size.
             return  mDataset.size();
       }
}
