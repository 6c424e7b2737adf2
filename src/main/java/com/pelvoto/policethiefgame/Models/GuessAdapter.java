/*
 * Feeds a RecyclerView from a list of Guess items, showing each one's name and a round picture in
 * a recycler_guess row. onCreateViewHolder inflates a row and builds a holder, which looks up its
 * two views once. onBindViewHolder then fills them from the item at the given position, using the
 * context the holder stored. The list is held by reference, so rows show whatever it contains at
 * bind time.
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

public class GuessAdapter extends  RecyclerView.Adapter<GuessAdapter.MyViewHolder>{
    private List<Guess> mDataset;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder{
      public TextView name;
        public CircleImageView img;
        public MyViewHolder(View b){
            super(b);
            // Every new holder overwrites context with its view's context. Binding reads it, which
            // works because a holder is always created before it is bound.
            context=b.getContext();
            name=b.findViewById(R.id.playername);
            img=b.findViewById(R.id.img);
        }
      }
       public GuessAdapter(List<Guess> myDataset){
        mDataset=myDataset;
           }
        @Override
          public GuessAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the layout's own size and margin parameters apply.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_guess,parent,false);
        return new MyViewHolder(v);
           }
    @Override
    public void onBindViewHolder(GuessAdapter.MyViewHolder holder, int position) {
        holder.name.setText(mDataset.get(position).getName());
        // getImgid is used as a drawable resource id and is resolved through the context the
        // holder saved.
        holder.img.setImageDrawable(context.getResources().getDrawable(mDataset.get(position).getImgid()));

    }

    @Override
    public int getItemCount() {
             // The row count follows the list's current size, so additions show once the adapter
             // is notified.
             return  mDataset.size();
       }
}
