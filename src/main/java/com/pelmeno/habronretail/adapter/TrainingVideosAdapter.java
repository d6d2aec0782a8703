/*
 * Lists update entries with a serial number, title, link and description, and shows a play button
 * only on rows that have a link. Tapping that button opens PlayVideoActivity with the row's link
 * as an extra and finishes the current activity. The row's long-press handler, like the play
 * button, stores the row index in the shared mPosition, and the play button then reads the link at
 * that index.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.PlayVideoActivity;
import com.pelmeno.habronretail.db.models.UpdateModel;
import com.pelmeno.habronretail.utils.MethodSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TrainingVideosAdapter extends RecyclerView.Adapter<TrainingVideosAdapter.ViewHolder> {

    private List<UpdateModel> updateModelList;
    Activity mActivity;
    int mPosition;
    AlertDialog alertDialog;
    ViewGroup viewGroup;

    public TrainingVideosAdapter(Activity activity, List<UpdateModel> updateModelList) {

        this.updateModelList = updateModelList;
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Views of one row, looked up once per holder and reused on every bind.
         */
        TextView updateTitle, updateLink, updateDesc, updateSrNo;
        CircleImageView playVideo;

        public ViewHolder(View view) {
            super(view);
            // Only long clicks are registered on the row view here; onClick is implemented but not
            // set as the row's click listener.
            view.setOnLongClickListener(this);
            updateSrNo = view.findViewById(R.id.textView_TitleSrNo_id);
            updateTitle = view.findViewById(R.id.textView_UpdateTitle_id);
            updateLink = view.findViewById(R.id.textView_UpdateLink_id);
            updateDesc = view.findViewById(R.id.textView_UpdateDesc_id);
            playVideo = view.findViewById(R.id.circularImageView_PlayVideo_Id);
        }

        @Override
        public void onClick(View view) {

            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {

            mPosition = getAdapterPosition();
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_updates, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With a null list the fields are not bound, but the serial number below is still set.
        if (updateModelList != null) {

            if (updateModelList.get(position).getUpdateTitle() != null) {
                holder.updateTitle.setText(updateModelList.get(position).getUpdateTitle());
            } else {
                holder.updateTitle.setText("");
            }

            // The play button follows the link: shown only when a link exists, otherwise GONE so
            // the row takes up no space for it.
            if (updateModelList.get(position).getUpdateLink() != null) {
                holder.updateLink.setText(updateModelList.get(position).getUpdateLink());
                holder.playVideo.setVisibility(View.VISIBLE);
            } else {
                holder.updateLink.setText("");
                holder.playVideo.setVisibility(View.GONE);
            }
            if (updateModelList.get(position).getUpdateDesc() != null) {
                holder.updateDesc.setText(updateModelList.get(position).getUpdateDesc());
            } else {
                holder.updateDesc.setText("");
            }
        }
        holder.updateSrNo.setText(String.valueOf(position + 1));

        // A fresh listener is set on every bind. It reads holder.getAdapterPosition() at tap time
        // rather than the bound position, so the button plays its own row's video even after items
        // have moved. On NO_POSITION mPosition keeps its previous value.
        holder.playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // play the video of the row whose button was tapped
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mPosition = adapterPosition;
                }
                Intent intent = new Intent(mActivity, PlayVideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The link string travels under the extra key "playVideo".
                intent.putExtra("playVideo",updateModelList.get(mPosition).getUpdateLink());
                mActivity.startActivity(intent);
                mActivity.finish();
                MethodSingleton.getInstance().activityOpenAnimation(mActivity);
            }
        });
    }

    @Override
    public int getItemCount() {

        return updateModelList.size();
    }
}
