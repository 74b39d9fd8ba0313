/*
 * Feeds a RecyclerView with category rows, each built from a map holding a name and a count. Every
 * row shows the name, its first letter on a round button, and the count followed by " Programs". A
 * tap on either the button or the row goes to the single listener registered through
 * setOnClickListener. Button tints cycle through a fixed palette using a counter kept across
 * binds, so a row's color follows the order in which rows are bound rather than its position.
 */
package com.evlelio.atozprograms.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evlelio.atozprograms.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final ArrayList<HashMap<String, String>> listPost;
    private Context mContext;

    /**
     * Callback receiving the tapped row's holder and the adapter position it was bound at.
     */
    public interface onClickListener {
        void onClick(ViewHolder viewHolder, int position);
    }

    onClickListener onClickListener;

    String[] color = {"#f48fb1", "#ce93d8", "#b39ddb", "#9fa8da", "#90caf9", "#80cbc4", "#ef9a9a",};
    /**
     * Palette slot used by the previous bind; it starts at 0, so the first bound row takes the
     * second color.
     */
    int index = 0;


    public CategoryAdapter(ArrayList<HashMap<String, String>> listPost) {
        this.listPost = listPost;
    }

    public onClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.category_row_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String title = listPost.get(position).get("name");
        String count = listPost.get(position).get("count");

        holder.tvName.setText(title);
        // Expects a non-empty name, since substring(0, 1) on an empty string throws.
        String firstCharacter = title.substring(0, 1);
        holder.btnIcon.setText(firstCharacter);
        holder.tv_category_count.setText(count + " Programs");

        // With seven colors the limit is 6: successive binds pick slots 1, 2, 3, 4, 5, 6, then
        // index 6 meets the limit and resets to 0, giving the cycle 1 to 6, 0, 1 and so on.
        if (index >= (color.length - 1)) {
            index = 0;
            holder.btnIcon.setBackgroundResource(R.drawable.round_button);
            holder.btnIcon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color[index])));

        } else {
            index = index + 1;
            holder.btnIcon.setBackgroundResource(R.drawable.round_button);
            holder.btnIcon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color[index])));
        }

        holder.btnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnClickListener().onClick(holder, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnClickListener().onClick(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPost.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button btnIcon;
        TextView tvName, tv_category_count;

        public ViewHolder(View itemView) {
            super(itemView);
            btnIcon = itemView.findViewById(R.id.btn_category_icon);
            tvName = itemView.findViewById(R.id.tv_category_title);
            tv_category_count = itemView.findViewById(R.id.tv_category_count);
        }
    }
}
