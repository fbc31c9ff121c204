/*
 * Shows a list of Photo items as thumbnails that Glide loads from each url used as a file path.
 * When built in edit mode, each item also gets a remove icon. Each bind attaches click, long-click
 * and remove listeners that capture the bound position and forward it to the single
 * IOnClickImageListenner given at construction. Every change through addData, clearAdapter or
 * removeImage calls notifyDataSetChanged, which rebinds all shown items so the captured positions
 * match the list again.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import key.crosswall.photo.pick.util.UriUtil;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Photo;

import secret.diary.personal_journal.R;

public class SecretImageAdapter extends RecyclerView.Adapter<SecretImageAdapter.ViewHolder> {

    /**
     * Starts empty and is never replaced, only changed in place, so getImages always returns this
     * same object.
     */
    private ArrayList<Photo> images = new ArrayList<>();
    private Context context;
    /**
     * May be null; each click handler checks it before forwarding.
     */
    private IOnClickImageListenner listenner;
    private boolean isModeEdit;
    private int width;
    public SecretImageAdapter(Context context
    , boolean isModeEdit,  IOnClickImageListenner listenner) {
        this.context = context;
        this.isModeEdit = isModeEdit;
        this.listenner = listenner;
        width =  context.getResources().getDisplayMetrics().widthPixels/5;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(getItem(position).url);
        // GONE rather than INVISIBLE, so the hidden icon takes up no space in the item.
        if (isModeEdit){
            holder.ivRemove.setVisibility(View.VISIBLE);
        }else {
            holder.ivRemove.setVisibility(View.GONE);
        }
        // Positions are fixed at bind time and stay correct only because every list change rebinds
        // all items.
        holder.imageView.setOnClickListener(new MyOnImageClickListener(position));

        holder.ivRemove.setOnClickListener(new MyOnRemoveClickListener(position));
        holder.imageView.setOnLongClickListener(new MyOnImageLongClickListener(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView,ivRemove;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }
        /**
         * The placeholder is the view's current drawable, so a recycled view keeps showing its old
         * image until the new one arrives. thumbnail(0.3f) first shows a copy at 30 percent of
         * full size, and a failed load shows default_error.
         */
        @SuppressLint("NewApi")
        public void setData(String folderPath) {
            // set image to imageview
            Glide.with(context)
                    .load(UriUtil.generatorUri(folderPath, "file"))
                    .centerCrop()
                    .placeholder(imageView.getDrawable())
                    .thumbnail(0.3f)
                    .error(R.drawable.default_error)
                    .into(imageView);

        }
    }
    /**
     * Appends rather than replaces; images must not be null, because ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void addData(ArrayList<Photo> images){
        this.images.addAll(images);
        notifyDataSetChanged();
    }
    public void clearAdapter(){
        this.images.clear();
        notifyDataSetChanged();
    }
    /**
     * pos must lie in 0 to size minus 1, or remove throws IndexOutOfBoundsException. For example,
     * removing index 1 of three moves the old index 2 to index 1, and the full rebind gives its
     * listeners position 1.
     */
    public void removeImage(int pos){
        this.images.remove(pos);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy; both viewer intents serialize it directly.
     */
    public ArrayList<Photo> getImages() {
        return images;
    }

    public Photo getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Each pos is an index into images as of the most recent bind.
     */
    public interface IOnClickImageListenner{
        void onLongClickImage(int pos);
        void onClickImage(int pos);
        void onClickRemove(int pos);
    }
    class MyOnImageLongClickListener implements View.OnLongClickListener {

        final int position;

        MyOnImageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            if (null != listenner) {

                listenner.onLongClickImage(position);
            }
            // The long press is consumed, so no click on the image follows it.
            return true;
        }
    }

    class MyOnRemoveClickListener implements View.OnClickListener {

        final int position;

        MyOnRemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (null != listenner) {

                listenner.onClickRemove(position );
            }
        }
    }

    class MyOnImageClickListener implements View.OnClickListener {

        final int position;

        MyOnImageClickListener( int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (null != listenner) {

                listenner.onClickImage(position );
            }
        }
    }
}
