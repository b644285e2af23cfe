/*
 * Shows movie search results as rows with a poster, title, year and rating, loading the poster
 * with Glide. A tap on a row opens DownloadActivity, with the movie's details and its torrent list
 * passed as intent extras. The row list can be swapped out or extended; either change redraws
 * every row.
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

import java.util.ArrayList;
import java.util.List;

public class AdvanceMovieSearchAdapter extends RecyclerView.Adapter<AdvanceMovieSearchAdapter.ViewHolder> {
    Context context;
    List<YTSModel> ytsModel;
    AdvanceSearchClickInterface advanceSearchClickInterface;

    /**
     * Stores the list reference as given, so addNewItems later appends into that same list object,
     * which must therefore be mutable.
     */
    public AdvanceMovieSearchAdapter(Context context, List<YTSModel> advanceMovieSearchAdapterModels, AdvanceSearchClickInterface advanceSearchClickInterface){
        this.context = context;
        this.ytsModel = advanceMovieSearchAdapterModels;
        this.advanceSearchClickInterface = advanceSearchClickInterface;
    }

    /**
     * Adopts the new list by reference rather than copying it; getItemCount then reports its size.
     */
    public void replaceAllItems(List<YTSModel> modelList){
        ytsModel = modelList;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list was last stored, then redraws every row, not just the added range.
     */
    public void addNewItems(List<YTSModel> modelList) {
        ytsModel.addAll(modelList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdvanceMovieSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve.
        View v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_items_row, parent, false);

        return new AdvanceMovieSearchAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvanceMovieSearchAdapter.ViewHolder holder, final int position) {

        // The same placeholder drawable shows while the cover loads and stays if the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_placeholder);
        requestOptions.error(R.drawable.ic_placeholder);

        Glide.with(context)
                .load(ytsModel.get(position).getMediumCoverImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(holder.MoviePoster);

        holder.movieTitle.setText(ytsModel.get(position).getTitle());
        holder.movieYear.setText(ytsModel.get(position).getYear().toString());
        holder.movieRating.setText(ytsModel.get(position).getRating().toString());

        holder.itemView.setOnClickListener(view -> {
            // The movie's torrents are copied into a fresh list before the loop indexes them.
            List<TorrentModel> model = new ArrayList<>();
            model.addAll(ytsModel.get(position).getTorrentModels());

            Intent movieDetails = new Intent(context, DownloadActivity.class);
            movieDetails.putExtra("Poster", ytsModel.get(position).getLargeCoverImage());
            movieDetails.putExtra("Name", ytsModel.get(position).getTitle());
            movieDetails.putExtra("Synopsis", ytsModel.get(position).getSynopsis());
            // Rating, Year and RunTime are sent as strings through concatenation, so the receiver
            // reads them with getStringExtra.
            movieDetails.putExtra("Rating", "" + ytsModel.get(position).getRating());
            movieDetails.putExtra("Year", "" + ytsModel.get(position).getYear());
            movieDetails.putExtra("RunTime", "" + ytsModel.get(position).getRuntime());

            // Each torrent goes in its own extra, with the count stored separately
            for (int i = 0; i < model.size(); i++) {
                // Three torrents give Torrent0, Torrent1, Torrent2 and TorrentSize 3; the receiver
                // must read the same keys.
                movieDetails.putExtra("Torrent" + i, model.get(i));
            }
            // The count lets the receiver know how many TorrentN keys to read back.
            movieDetails.putExtra("TorrentSize", model.size());
            context.startActivity(movieDetails);
        });
    }

    @Override
    public int getItemCount() {
        // Reports the size of the current list, so a replaced or extended list changes the row
        // count right away.
        return ytsModel.size();
    }

    /**
     * Looks up the four row views once per inflated row, so rebinding reuses them without repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView MoviePoster;
        TextView movieTitle, movieYear, movieRating;

        public ViewHolder(View itemView) {
            super(itemView);

            MoviePoster = itemView.findViewById(R.id.moviePoster);
            movieTitle = itemView.findViewById(R.id.movieTitle);
            movieYear = itemView.findViewById(R.id.movieYear);
            movieRating = itemView.findViewById(R.id.movieRating);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the adapter position at click time to the callback; this can be NO_POSITION
            // while the layout is updating.
            advanceSearchClickInterface.AdvanceSearchItemClick(v,getAdapterPosition());
        }
    }
}
