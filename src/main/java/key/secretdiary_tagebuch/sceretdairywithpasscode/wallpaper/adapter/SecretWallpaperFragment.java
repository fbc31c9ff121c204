/*
 * Shows wallpapers in a three-column RecyclerView built in code, with no layout file. onAttach
 * takes the host as the click listener, or throws if the host does not implement the listener
 * interface. onCreateView gives the adapter an empty list and that listener, then asks
 * WallpaperPresenterImp for the wallpapers. The presenter answers through
 * WallpaperView.showListWallpaper, which hands the list to the adapter.
 */
package key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.presenter.WallpaperPresenterImp;
import key.secretdiary_tagebuch.sceretdairywithpasscode.wallpaper.view.WallpaperView;

/**
 * A grid of the wallpapers; a tap goes to the host.
 */
public class SecretWallpaperFragment extends Fragment implements WallpaperView {

    private OnListFragmentInteractionListener mListener;
    private SecretWallpaperAdapter adapter;

    public SecretWallpaperFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // mListener was set by onAttach, which the fragment lifecycle runs before onCreateView, so
        // the adapter receives the host rather than null.
        adapter = new SecretWallpaperAdapter(getContext(), new ArrayList<Wallpaper>(), mListener);
        recyclerView.setAdapter(adapter);
        // The results do not come back from this call; they arrive through showListWallpaper,
        // which needs the adapter made above.
        new WallpaperPresenterImp(getContext(), this).getWallpapers();
        return recyclerView;
    }

    @Override
    public void showListWallpaper(ArrayList<Wallpaper> list) {
        adapter.addData(list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            // The host activity itself is the listener, so any activity holding this fragment must
            // implement the interface.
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

    /**
     * Implemented by the host to receive a tapped wallpaper, through either of the two methods.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Wallpaper item);

        void onClickSelectCustomWall(Wallpaper item);
    }
}
