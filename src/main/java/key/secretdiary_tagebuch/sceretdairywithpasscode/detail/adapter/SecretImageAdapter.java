/*
 * Shows images through Glide in one of two modes fixed at construction. In edit mode, rows come
 * from the saved Photo list and use each photo's url; otherwise they come from the list of image
 * path strings. getItemCount chooses the list by the same flag, so the other list is kept but not
 * displayed. Each bind wires tap, long-press and remove taps to the listener by adapter position.
 * The add, remove and clear methods change a list and then refresh every row.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter;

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

/**
 * {@link RecyclerView.Adapter} that shows image paths, or the saved {@link Photo}s when in edit mode.
 */
public class SecretImageAdapter extends RecyclerView.Adapter<SecretImageAdapter.ViewHolder> {

    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<Photo> photos = new ArrayList<>();
    private String ADD_IMAGE = "file:///android_asset/wallpaper/take_photo.jpg";
    private IOnClickImageListenner listenner;
    private Context context;
    /**
     * Set only in the constructor, it decides which list backs both getItemCount and
     * onBindViewHolder.
     */
    private boolean isModeEdit;
    public SecretImageAdapter(Context context, boolean isModeEdit, IOnClickImageListenner listenner) {
        this.context = context;
        this.listenner = listenner;
        this.isModeEdit = isModeEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if(isModeEdit){
            holder.setData(getPhotoItem(position).url);
        }else{
            holder.setData(getItem(position));
        }

        // The position captured here is the one at bind time; each list change calls
        // notifyDataSetChanged, so rows are bound again with current positions.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenner != null)
                    listenner.onClickImage(position);

            }
        });

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenner != null)
                    listenner.onClickRemove(position);

            }
        });

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(listenner != null)
                    listenner.onLongClickImage(position);
                // Returning true consumes the long press, so a plain click is not delivered after
                // it.
                return true;
            }
        });
    }

    public void addData(ArrayList<String> images) {
        // Appends to the paths already held instead of replacing them.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void addPhotos(ArrayList<Photo> photos) {
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    public void clearAdapter(){
        // Only the path list is cleared; the Photo list is left unchanged.
        this.images.clear();
        notifyDataSetChanged();
    }

    public void removeImage(int pos){
        // Removes by index, so pos must lie between 0 and the path list's size minus one.
        images.remove(pos);
        notifyDataSetChanged();
    }

    public void removePhoto(int pos){
        photos.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by callers affect what the adapter shows.
     */
    public ArrayList<String> getImages(){
        return images;
    }

    public ArrayList<Photo> getPhotos(){
        return photos;
    }

    public String getItem(int postion){
        return images.get(postion);
    }
    public Photo getPhotoItem(int postion){
        return photos.get(postion);
    }
    @Override
    public int getItemCount() {
        return isModeEdit ? photos.size() : images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }

        @SuppressLint("NewApi")
        public void setData(String folderPath){
            // Wraps the path as a file-scheme URI and crops it to fill the view. The current
            // drawable serves as the placeholder while loading, a thumbnail at 0.3 of full size
            // appears first, and default_error is shown if the load fails.
            Glide.with(context).load(UriUtil.generatorUri(folderPath,"file")).centerCrop().placeholder(imageView.getDrawable()).thumbnail(0.3f).error(R.drawable.default_error).into(imageView);
        }
    }

    /**
     * Callbacks receive the adapter position of the touched row; in edit mode that index addresses
     * photos, otherwise images.
     */
    public interface IOnClickImageListenner{
        void onClickImage(int position);
        void onLongClickImage(int position);
        void onClickRemove(int position);
    }
}
