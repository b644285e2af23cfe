/*
 * Binds a list of YTSModel movies to grid rows showing poster, title, year and rating, and opens
 * DownloadActivity for a tapped movie with its details and torrents as intent extras. The list can
 * be swapped out or extended, and either change is followed by a full redraw. Posters load through
 * Glide, with a placeholder shown while loading and on error.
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

public class MovieSearchAdapter extends RecyclerView.Adapter<MovieSearchAdapter.ViewHolder> {

    Context context;
    List<YTSModel> ytsModel;
    SearchClickInterface searchClickInterface;

    public MovieSearchAdapter(Context context,List<YTSModel> ytsModel,SearchClickInterface searchClickInterface) {
        this.context = context;
        this.ytsModel = ytsModel;
        this.searchClickInterface = searchClickInterface;
    }

    /**
     * Keeps the given list itself rather than a copy, so later addNewItems calls append to it.
     */
    public void replaceAllItems(List<YTSModel> ytsModelItems){
        ytsModel = ytsModelItems;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, so the list passed to the constructor or to the last
     * replaceAllItems call changes too.
     */
    public void addNewItems(List<YTSModel> ytsModelItems) {
        ytsModel.addAll(ytsModelItems);
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView MoviePoster;
        TextView movieTitle,movieYear,movieRating;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            MoviePoster = itemView.findViewById(R.id.moviePoster);
            movieTitle = itemView.findViewById(R.id.movieTitle);
            movieYear = itemView.findViewById(R.id.movieYear);
            movieRating = itemView.findViewById(R.id.movieRating);
            // onBindViewHolder sets its own listener on the same itemView, replacing this one, so
            // a bound row's tap opens DownloadActivity rather than calling searchClickInterface.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            searchClickInterface.SearchItemClick(v,getAdapterPosition());
        }
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_items_row,parent,false);
        return new ViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);

        Glide.with(context)
                .load(ytsModel.get(position).getMediumCoverImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.MoviePoster);

        holder.movieTitle.setText(ytsModel.get(position).getTitle());
        holder.movieYear.setText(ytsModel.get(position).getYear().toString());
        holder.movieRating.setText(ytsModel.get(position).getRating().toString());


        holder.itemView.setOnClickListener(v -> {

            // The tap uses the position captured when the row was bound, and copies that movie's
            // torrents into a new list before adding them as extras.
            List<TorrentModel> torrentModels = new ArrayList<>();
            torrentModels.addAll(ytsModel.get(position).getTorrentModels());


            Intent intent = new Intent(context,DownloadActivity.class);
            intent.putExtra("Poster",ytsModel.get(position).getLargeCoverImage());
            intent.putExtra("Name",ytsModel.get(position).getTitle());
            intent.putExtra("Synopsis",ytsModel.get(position).getSynopsis());
            // Rating, year and runtime are sent as strings by concatenation with an empty string,
            // e.g. rating 7.5 becomes "7.5".
            intent.putExtra("Rating",""+ytsModel.get(position).getRating());
            intent.putExtra("Year",""+ytsModel.get(position).getYear());
            intent.putExtra("RunTime",""+ytsModel.get(position).getRuntime());
            // Each torrent is passed as "Torrent0" to "TorrentN-1", with the count in
            // "TorrentSize".
            for(int i=0; i<torrentModels.size(); i++){
                intent.putExtra("Torrent"+i,torrentModels.get(i));
            }
            intent.putExtra("TorrentSize",torrentModels.size());
            logAndStartActivity(context,intent);
        });

    }


    @Override
    public int getItemCount() {
        return ytsModel.size();
    }

    /**
     * Returns without starting anything when the intent is null; otherwise starts the activity
     * from the given context after writing a log line.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
