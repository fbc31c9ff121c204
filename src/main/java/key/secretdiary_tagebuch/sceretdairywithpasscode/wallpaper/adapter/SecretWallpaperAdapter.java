/*
 * Shows wallpaper thumbnails from the app's asset wallpaper folder in a RecyclerView and reports
 * taps to an OnListFragmentInteractionListener. onBindViewHolder loads each item's image with
 * Picasso and attaches a MyOnClickListener that remembers the bound position. A tap on position 0
 * asks the listener to pick a custom wallpaper, and a tap on any other position passes the chosen
 * Wallpaper on. addData replaces the whole list and refreshes every row.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import secret.diary.personal_journal.R;

public class SecretWallpaperAdapter extends RecyclerView.Adapter<SecretWallpaperAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference without copying; getItemCount and binding both read it, so
     * it must not be null.
     */
    private ArrayList<Wallpaper> mValues;
    private Context context;
    private final SecretWallpaperFragment.OnListFragmentInteractionListener mListener;

    public SecretWallpaperAdapter(Context context, ArrayList<Wallpaper> items, SecretWallpaperFragment.OnListFragmentInteractionListener listener) {
        this.mValues = items;
        this.context = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        Picasso.with(context).load("file:///android_asset/wallpaper/" + holder.mItem.name).fit().into(holder.image);
        holder.mView.setOnClickListener(new MyOnClickListener(position, holder));

    }


    public void addData(ArrayList<Wallpaper> walls) {
        // A null list is ignored and the current rows stay.
        if (walls != null) {
            mValues = walls;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public Wallpaper mItem;
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = mView.findViewById(R.id.imageView);

        }

    }

    class MyOnClickListener implements View.OnClickListener {


        final int position;
        final ViewHolder holder;

        MyOnClickListener(int position, ViewHolder holder) {


            this.position = position;
            this.holder = holder;

        }

        @Override
        public void onClick(View v) {

            // With no listener the tap does nothing; position 0 is the custom-photo entry.
            if (null != mListener) {
                if (position != 0)
                    mListener.onListFragmentInteraction(holder.mItem);
                else mListener.onClickSelectCustomWall(holder.mItem);
            }


        }
    }


}
