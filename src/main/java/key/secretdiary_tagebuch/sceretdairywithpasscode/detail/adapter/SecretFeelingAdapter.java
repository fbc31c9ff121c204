/*
 * Binds a list of Feeling items into rows inflated from custom_item_feeling, each row showing the
 * item's icon drawable and its title. Every ViewHolder applies the Comic Sans typeface to its row
 * once, when the holder is created. Each bind attaches a click listener that passes that row's
 * Feeling to the fragment listener, if one was given. addData swaps in a whole new list and
 * refreshes every row.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;

import secret.diary.personal_journal.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Feeling} and makes a call to the
 * specified {@link SecretFeelingFragment.OnListFragmentInteractionListener}.
 *
 */
public class SecretFeelingAdapter extends RecyclerView.Adapter<SecretFeelingAdapter.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; addData replaces it outright rather
     * than appending to it.
     */
    private ArrayList<Feeling> mValues;
    private final SecretFeelingFragment.OnListFragmentInteractionListener mListener;
    private Context context;

    public SecretFeelingAdapter(Context context,ArrayList<Feeling> items, SecretFeelingFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_feeling, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The icon field is used as a drawable resource id and resolved through the adapter's
        // context.
        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(holder.mItem.icon));
        holder.tvName.setText(holder.mItem.title);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the click is simply ignored.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    public void addData(ArrayList<Feeling> feelings) {
        // A null list is ignored, so the previous list and display stay as they were.
        if(feelings != null) {
            mValues = feelings;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView ivIcon;
        TextView tvName;
        public Feeling mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivIcon = view.findViewById(R.id.ivIcon);
            tvName = view.findViewById(R.id.tvName);
            // This runs once per holder rather than on each bind, because recycled holders keep
            // the typeface already set.
            setFont(mView);
        }
    }

    public void setFont(View view){
        FontUtils.markAsIconContainer(view.findViewById(R.id.main), FontUtils.getTypeface(context, FontUtils.COMIC_SANS));
    }

}
