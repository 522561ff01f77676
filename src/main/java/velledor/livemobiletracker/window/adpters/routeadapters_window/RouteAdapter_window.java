/*
 * Supplies a RecyclerView with six fixed route cards, each inflated from row_card_window. The
 * ViewHolder finds the card's image and title views once, and each bind sets the drawable at that
 * position in images and the same index of route_titles, so both lists must stay aligned.
 */
package velledor.livemobiletracker.window.adpters.routeadapters_window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velledor.livemobiletracker.window.R;

public class RouteAdapter_window extends RecyclerView.Adapter<RouteAdapter_window.ViewHolder> {

    private Context context;

    /**
     * Six entries, so getItemCount reports six; position 4, say, shows R.drawable.compass with
     * route_titles[4].
     */
    private int images[] = {R.drawable.number,
            R.drawable.contact, R.drawable.stdcode, R.drawable.isdcode, R.drawable.compass, R.drawable.gps_roor};

    @Override
    public RouteAdapter_window.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_card_window, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RouteAdapter_window.ViewHolder holder, int position) {

        holder.itemImage.setImageResource(images[position]);
        holder.itemTitle.setText(holder.itemView.getResources().getStringArray(R.array.route_titles)[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Caches the card's views so a recycled holder is rebound without searching its view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.card_view_image);
            itemTitle = itemView.findViewById(R.id.card_view_title);
        }

    }
}
