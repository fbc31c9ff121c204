/*
 * Shows a list of Font entries in a RecyclerView, drawing each name in its own typeface and
 * reporting taps to a listener. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * fills that row for a position and attaches a click handler. setData appends more fonts to the
 * list that getItemCount reads.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.main.choicefont.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.main.choicefont.model.Font;

import secret.diary.personal_journal.R;

public class SecretFontAdapter extends RecyclerView.Adapter<SecretFontAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, and setData grows that same instance, so
     * the caller and the adapter share it.
     */
    private final ArrayList<Font> mValues;
    private IOnItemClickListener listener;
    private Context context;

    public SecretFontAdapter(Context context, ArrayList<Font> items, IOnItemClickListener listener) {
        mValues = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_font_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.tvName.setText(mValues.get(position).name);
        // Font.value is passed to FontUtils.getTypeface to pick the typeface, while Font.name is
        // the label shown.
        holder.tvName.setTypeface(FontUtils.getTypeface(context, holder.mItem.value));
        // A new listener is attached on every bind and reads holder.mItem, so a recycled row
        // reports the font it currently shows.
        holder.mView.setOnClickListener(new MyOnClickListener(holder));
    }

    /**
     * Adds to the existing items rather than replacing them; a null argument is ignored and
     * triggers no refresh.
     */
    public void setData(ArrayList<Font> fonts) {
        if (fonts != null) {
            mValues.addAll(fonts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView tvName;
        public Font mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvName = mView.findViewById(R.id.tvName);
        }
    }

    public interface IOnItemClickListener {
        public void onItemClick(Font item);
    }

    class MyOnClickListener implements View.OnClickListener {
        final ViewHolder holder;

        MyOnClickListener(ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(holder.mItem);
        }
    }
}
