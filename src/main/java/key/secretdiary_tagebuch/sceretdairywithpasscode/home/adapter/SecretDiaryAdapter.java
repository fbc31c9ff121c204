/*
 * Binds a list of Diary entries to rows that mirror the slide page: title, feeling text and icon,
 * content, a labelled date and a horizontal strip of photos. Each bind creates a fresh
 * SecretImageAdapter for the row's photo strip, together with an image listener that keeps that
 * adapter, because the imageAdapter field is overwritten by every bind. Taps and long presses on a
 * row pass the row's current Diary to the list fragment's listener. A row slides in from the
 * bottom the first time a position further down than any before is bound.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.view.SecretDiaryFragment;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.wall_detail.view.SecretWallDetailActivity;

import secret.diary.personal_journal.R;

public class SecretDiaryAdapter extends RecyclerView.Adapter<SecretDiaryAdapter.ViewHolder> {

    /**
     * Used directly, not copied, so this list object is shared with whoever passed it in.
     */
    private ArrayList<Diary> mValues;
    /**
     * May be null; both row click handlers check it before use.
     */
    private final SecretDiaryFragment.OnListFragmentInteractionListener mListener;
    private Context context;
    /**
     * Holds only the adapter of the row bound most recently; each row's image listener keeps its
     * own reference instead.
     */
    private SecretImageAdapter imageAdapter;


    public SecretDiaryAdapter(Context context, ArrayList<Diary> items, SecretDiaryFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_diary, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Highest position animated so far; it starts at -1 so position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is reassigned on every bind, and the listeners read it through the holder at click
        // time, so a reused holder reports its current entry.
        holder.mItem = mValues.get(position);
        setAnimation(holder.itemView, position);
        holder.tvTitle.setText(holder.mItem.title );
        holder.tvFeeling.setText(CommonUtils.getFeeling(context,holder.mItem.feeling).title );
        holder.tvContent.setText(holder.mItem.content );

        holder.ivFeeling.setImageDrawable(context.getResources().getDrawable(CommonUtils.getFeeling(context,holder.mItem.feeling).icon ));
        holder.tvDate.setText( context.getResources().getString(R.string.title_write_diary_at)+": "+
                CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(holder.mItem.time), "HH:mm dd/MM/yyyy", new SimpleDateFormat("HH:mm dd/MM/yyyy")));
        holder.itemView.setOnClickListener(new MyOnClickListener(holder));
        holder.itemView.setOnLongClickListener(new MyOnLongClickListener(holder));
        MyIOnClickImageListenner imageListenner = new MyIOnClickImageListenner();
        // A new adapter per bind means a recycled row never keeps the previous entry's photos,
        // since addData appends to whatever an adapter already holds.
        imageAdapter = new SecretImageAdapter(context, false, imageListenner);
        // Assigned after construction because the adapter has to receive the listener first.
        imageListenner.adapter = imageAdapter;
        holder.recyclerView.setAdapter(imageAdapter);
        imageAdapter.addData(holder.mItem.photos);
    }
    /**
     * For example, binds of 0, 1 and 2 each animate and leave lastPosition at 2; scrolling back to
     * 1 does not animate, but binding 3 does.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * A null list keeps the current data but still notifies. A non-null list becomes the adapter's
     * list itself. lastPosition is not reset, so only positions beyond the furthest already
     * animated slide in.
     */
    public void setData( ArrayList<Diary> list){
        if (list != null){
            // clear empties the previous list object, which the caller that passed it in may also
            // hold.
            mValues.clear();
            mValues = list;
        }
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Called from each ViewHolder constructor, so the font is applied once per inflated row rather
     * than on every bind.
     */
    public void setFont(View view) {
        FontUtils.markAsIconContainer(view.findViewById(R.id.main),
                FontUtils.getTypeface(context, SettingConfigs.getInstance(context).getSetting().font));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView tvTitle,tvDate,tvFeeling,tvContent;
        public Diary mItem;
        public ImageView ivFeeling;
        public RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivFeeling = mView.findViewById(R.id.ivFeeling);
            recyclerView = mView.findViewById(R.id.recyclerview);
            tvContent= mView.findViewById(R.id.tvContent);
            tvDate= mView.findViewById(R.id.tvDate);
            tvFeeling= mView.findViewById(R.id.tvFeeling);
            tvTitle= mView.findViewById(R.id.tvTitle);
            setFont(view);
            // Each row gets its own layout manager because a LayoutManager can belong to only one
            // RecyclerView.
            recyclerView.setLayoutManager(new LinearLayoutManager( context, LinearLayoutManager.HORIZONTAL, false));

        }



    }
    class MyOnLongClickListener implements View.OnLongClickListener {

        /**
         * Keeps the holder rather than a Diary, so the long press reads mItem as of the time it
         * happens.
         */
        final ViewHolder holder;

        MyOnLongClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {
            if (null != mListener) {
                mListener.onLongClickDiaryItem(holder.mItem);
            }
            return true;
        }
    }

    class MyOnClickListener implements View.OnClickListener {

        /**
         * Like the long-click listener, it reads holder.mItem at tap time, so a recycled row
         * reports its current entry.
         */
        final ViewHolder holder;

        MyOnClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (null != mListener) {
                mListener.onClickDiaryItem(holder.mItem);
            }
        }
    }
    class MyIOnClickImageListenner implements SecretImageAdapter.IOnClickImageListenner {
        // image adapter of the row this listener belongs to
        SecretImageAdapter adapter;

        @Override
        public void onLongClickImage(int pos) {

        }

        @Override
        public void onClickImage(int pos) {
            // Starts the viewer from the adapter's context with the same three extras as the slide
            // page, using this row's own image adapter.
            context.startActivity(new Intent(context, SecretWallDetailActivity.class)
                    .putExtra("url",new Gson().toJson(adapter.getImages()))
                    .putExtra("num_page", adapter.getItemCount())
                    .putExtra("pos",pos));
        }

        @Override
        public void onClickRemove(int pos) {

        }
    }
}
