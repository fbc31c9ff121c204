/*
 * Shows one diary entry as a page. The entry arrives as a JSON string through newInstance, is read
 * back from the arguments in onCreate, and is decoded with Gson in onCreateView. That method fills
 * the title, feeling, content, date and a horizontal strip of photos. Taps and long presses on the
 * page go to the hosting context, which onAttach requires to implement
 * OnFragmentInteractionListener. Tapping a photo opens SecretWallDetailActivity with the whole
 * photo list. The host reference lives only between onAttach and onDetach, so page events outside
 * that span are dropped.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.detail.view_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import key.secretdiary_tagebuch.sceretdairywithpasscode.common.config.SettingConfigs;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.CommonUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.common.utils.font.FontUtils;
import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.adapter.SecretImageAdapter;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.wall_detail.view.SecretWallDetailActivity;

import secret.diary.personal_journal.R;

public class SecretDiarySlidePageFragment extends Fragment {


    /**
     * Bundle key under which newInstance stores the JSON form of the diary.
     */
    private static final String ARG_PARAM1 = "param1";
    View main;

    /**
     * Must hold a JSON Diary before onCreateView runs; only newInstance puts it into the
     * arguments.
     */
    private String mParam1;

    /**
     * Set in onAttach and cleared in onDetach; both page click handlers check it for null before
     * calling.
     */
    private OnFragmentInteractionListener mListener;
    public TextView tvTitle,tvDate,tvFeeling,tvContent;
    /**
     * Kept as a field so the photo click handler can read the current image list and its count.
     */
    private SecretImageAdapter imageAdapter;

    public ImageView ivFeeling;
    public RecyclerView recyclerView;

    public SecretDiarySlidePageFragment() {
        // Required empty public constructor
    }


    /**
     * The string goes into the arguments rather than a field so it survives the framework
     * recreating the fragment through the empty constructor.
     */
    public static SecretDiarySlidePageFragment newInstance(String param1) {
        SecretDiarySlidePageFragment fragment = new SecretDiarySlidePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance; mParam1 then
        // stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_diary_slide_page, container, false);
        ivFeeling = view.findViewById(R.id.ivFeeling);
        main = view.findViewById(R.id.main);
        recyclerView = view.findViewById(R.id.recyclerview);
        tvContent= view.findViewById(R.id.tvContent);
        tvDate= view.findViewById(R.id.tvDate);
        tvFeeling= view.findViewById(R.id.tvFeeling);
        tvTitle= view.findViewById(R.id.tvTitle);
        setFont(view);
        // Horizontal orientation lays the photos out in one row that scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Decoded once per view creation; this same object is captured by both page listeners
        // below, so callbacks receive the entry that is shown.
        Diary diary = new Gson().fromJson(mParam1, Diary.class);
        tvTitle.setText(diary.title);
        // getFeeling is looked up twice with the same feeling code: here for the title text, below
        // for the icon's drawable resource id.
        tvFeeling.setText(CommonUtils.getFeeling(getContext(),diary.feeling).title);
        tvContent.setText(diary.content);
        ivFeeling.setImageDrawable(getActivity().getResources().getDrawable(CommonUtils.getFeeling(getContext(),diary.feeling).icon));
        // The text is the localized label, then ": ", then the time in the pattern HH:mm
        // dd/MM/yyyy (hours and minutes, then day, month and four-digit year); the millisecond
        // value is passed as a String.
        tvDate.setText(  getActivity().getResources().getString(R.string.title_write_diary_at)+": "+
                CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.time), "HH:mm dd/MM/yyyy", new SimpleDateFormat("HH:mm dd/MM/yyyy")));
        // false is the edit-mode flag, so the remove icons stay hidden; the listener opens the
        // full-screen viewer.
        imageAdapter = new SecretImageAdapter(getContext(), false, new MyIOnClickImageListenner());
        recyclerView.setAdapter(imageAdapter);
        // photos must not be null, because the image adapter appends it with ArrayList.addAll.
        imageAdapter.addData(diary.photos);
        // Click and long click are set on the main container, which is also the view that setFont
        // styles.
        main.setOnClickListener(new MyOnClickListener(diary));
        main.setOnLongClickListener(new MyOnLongClickListener(diary));


        return view;
    }

    public void setFont(View view) {
        FontUtils.markAsIconContainer(view.findViewById(R.id.main), FontUtils.getTypeface(getContext(), SettingConfigs.getInstance(getContext()).getSetting().font));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host missing the interface is found before any click can
        // arrive.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onClickDiaryItem( Diary diary);
        void onLongClickDiaryItem( Diary diary);
    }
    class MyOnLongClickListener implements View.OnLongClickListener {

        final Diary diary;

        MyOnLongClickListener(Diary diary) {
            this.diary = diary;
        }

        @Override
        public boolean onLongClick(View view) {
            if (null != mListener) {

                mListener.onLongClickDiaryItem(diary);
            }
            // consumed, as in the list adapter, so lifting the finger delivers no click
            return true;
        }
    }

    class MyOnClickListener implements View.OnClickListener {

       final  Diary diary;

        MyOnClickListener(Diary diary) {
            this.diary = diary;
        }

        @Override
        public void onClick(View view) {
            if (null != mListener) {

                mListener.onClickDiaryItem(diary);
            }
        }
    }
    class MyIOnClickImageListenner implements SecretImageAdapter.IOnClickImageListenner {
        /**
         * Long press and remove have no action on this page.
         */
        @Override
        public void onLongClickImage(int pos) {

        }

        @Override
        public void onClickImage(int pos) {
            // Sends three extras: url is the JSON of the whole photo list, num_page is its size
            // and pos is the tapped index into that list.
            getActivity().startActivity(new Intent(getContext(), SecretWallDetailActivity.class)
                    .putExtra("url",new Gson().toJson(imageAdapter.getImages()))
                    .putExtra("num_page", imageAdapter.getItemCount())
                    .putExtra("pos",pos));
        }

        @Override
        public void onClickRemove(int pos) {

        }
    }
}
