package velledor.livemobiletracker.window;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener_window implements RecyclerView.OnItemTouchListener {

    private GestureDetector GpsTrackingNumberApp_gestureDetector;
    private ClickListener GpsTrackingNumberApp_clickListener;
    // the callers hand in a field that is never set: the view that delivers the touch is used
    private RecyclerView GpsTrackingNumberApp_recyclerView;

    public RecyclerItemClickListener_window(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
        this.GpsTrackingNumberApp_recyclerView = recyclerView;
        this.GpsTrackingNumberApp_clickListener = clickListener;
        GpsTrackingNumberApp_gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = GpsTrackingNumberApp_recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    clickListener.onLongClick(child, GpsTrackingNumberApp_recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        GpsTrackingNumberApp_recyclerView = rv;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && GpsTrackingNumberApp_gestureDetector.onTouchEvent(e)) {
            GpsTrackingNumberApp_clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
