package key.secretdiary_tagebuch.sceretdairywithpasscode.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.db.model.Diary;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.adapter.SecretDiaryAdapter;
import key.secretdiary_tagebuch.sceretdairywithpasscode.home.presenter.DiaryPresenterImp;

import secret.diary.personal_journal.R;

/**
 * Lists one day's diaries, or an empty-day text when there are none. Taps go to the host.
 */
public class SecretDiaryFragment extends Fragment implements DiaryView {

    private OnListFragmentInteractionListener mListener;
    private SecretDiaryAdapter adapter;
    private DiaryPresenterImp presenter;
    private TextView tvEmpty;

    public SecretDiaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary, container, false);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The activity is the adapter's context, because its photo taps start a screen.
        adapter = new SecretDiaryAdapter(getActivity(), new ArrayList<Diary>(), mListener);
        recyclerView.setAdapter(adapter);
        presenter = new DiaryPresenterImp(getContext(), this);
        return view;
    }

    /**
     * Shows the diaries of the day given as its local midnight in epoch seconds.
     */
    public void getListDiary(long date_second) {
        presenter.getListDiary(date_second);
    }

    @Override
    public void showListDiary(ArrayList<Diary> list) {
        adapter.setData(list);
    }

    @Override
    public void showEmptyTitleDiary() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyTitleDiary() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onClickDiaryItem(Diary diary);

        void onLongClickDiaryItem(Diary diary);
    }
}
