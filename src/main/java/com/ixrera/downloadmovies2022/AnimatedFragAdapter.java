/*
 * Shows movies as grid cells with a poster, title, year and rating, and opens DownloadActivity for
 * a tapped movie. The list passed in is held by reference: replaceAllItems swaps in a new list,
 * addNewItems appends to the held one, and both redraw every row. On each bind, Glide loads the
 * medium cover with a placeholder for both loading and failure. A click listener then packs the
 * movie's details and each of its torrents into the Intent extras.
 */
package com.ixrera.downloadmovies2022;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnimatedFragAdapter extends RecyclerView.Adapter<AnimatedFragAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so addNewItems also changes the caller's list when it is the same object.
     */
    List<YTSModel> ytsModel;
    AnimatedFragClickInterface animatedFragClickInterface;

    public AnimatedFragAdapter(Context context, List<YTSModel> ytsModel , AnimatedFragClickInterface animatedFragClickInterface) {
        this.context = context;
        this.ytsModel = ytsModel;
        this.animatedFragClickInterface = animatedFragClickInterface;
    }

    /**
     * The new list itself becomes the backing store, and later addNewItems calls append to it.
     */
    public void replaceAllItems(List<YTSModel> ytsModel) {
        this.ytsModel = ytsModel;
        notifyDataSetChanged();
    }

    public void addNewItems(List<YTSModel> list) {
        ytsModel.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AnimatedFragAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_items_row,parent,false);
        return new AnimatedFragAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimatedFragAdapter.ViewHolder holder, final int position) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);

        // The medium cover fills the grid cell, and the large cover is passed on to
        // DownloadActivity.
        Glide.with(context).load(ytsModel.get(position).getMediumCoverImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.MoviePoster);

        holder.movieTitle.setText(ytsModel.get(position).getTitle());
        holder.movieYear.setText(ytsModel.get(position).getYear().toString());
        holder.movieRating.setText(ytsModel.get(position).getRating().toString());

        // This listener replaces the one the ViewHolder set on the same view in its constructor,
        // so tapping a bound row opens DownloadActivity instead of calling the click interface; it
        // uses the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            List<TorrentModel> torrentModels = new ArrayList<>();
            torrentModels.addAll(ytsModel.get(position).getTorrentModels());
            Intent intent = new Intent(context,DownloadActivity.class);
            intent.putExtra("Poster",ytsModel.get(position).getLargeCoverImage());
            intent.putExtra("Name",ytsModel.get(position).getTitle());
            intent.putExtra("Synopsis",ytsModel.get(position).getSynopsis());
            // Rating, year and runtime are sent as strings by concatenation, e.g. a rating of 7.5
            // becomes "7.5" and a null value becomes "null".
            intent.putExtra("Rating",""+ytsModel.get(position).getRating());
            intent.putExtra("Year",""+ytsModel.get(position).getYear());
            intent.putExtra("RunTime",""+ytsModel.get(position).getRuntime());
            // Each torrent goes into its own numbered extra, and TorrentSize tells the receiver
            // how many to read back, e.g. three torrents give Torrent0 to Torrent2 and TorrentSize
            // 3.
            for (int i=0 ; i<torrentModels.size() ; i++){
                intent.putExtra("Torrent"+i,torrentModels.get(i));
            }
            intent.putExtra("TorrentSize",torrentModels.size());
            logAndStartActivity(context, intent);
        });
    }

    @Override
    public int getItemCount() {
        return ytsModel.size();
    }

    // Logs the call and starts the activity, skipping a null intent.
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView MoviePoster;
        TextView movieTitle;
        TextView movieYear;
        TextView movieRating;

        public ViewHolder(View itemView){
            super(itemView);
            MoviePoster = itemView.findViewById(R.id.moviePoster);
            movieTitle = itemView.findViewById(R.id.movieTitle);
            movieYear = itemView.findViewById(R.id.movieYear);
            movieRating = itemView.findViewById(R.id.movieRating);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the click with the holder's current adapter position; it runs only while no
            // other listener is set, since onBindViewHolder sets one on the same itemView.
            animatedFragClickInterface.AnimatedFragItemClick(view,getAdapterPosition());
        }
    }
}
