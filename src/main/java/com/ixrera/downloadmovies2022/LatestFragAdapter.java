/*
 * Binds a list of movie models to rows showing a cover, title, year and rating. Clicking a row
 * opens DownloadActivity with that movie's details. The list can be replaced by replaceAllItems or
 * extended by addNewItems, and each of these rebinds every row. The click handler set in
 * onBindViewHolder packs the movie's torrents into the extras Torrent0… plus a TorrentSize count,
 * which are the keys DownloadActivity reads back.
 */
package com.ixrera.downloadmovies2022;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class LatestFragAdapter extends RecyclerView.Adapter<LatestFragAdapter.ViewHolder> {
    Context context;
    List<YTSModel> ytsModel;
    LatestFragClickInterface latestFragClickInterface;


    public LatestFragAdapter(Context context, List<YTSModel> ytsModel, LatestFragClickInterface latestClickInterface) {
        this.context = context;
        this.ytsModel = ytsModel;
        this.latestFragClickInterface = latestClickInterface;
    }

    /**
     * Keeps the passed list object itself rather than a copy, so a later addNewItems appends into
     * the caller's list.
     */
    public void replaceAllItems(List<YTSModel> list) {
        this.ytsModel = list;
        this.notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds all rows, not only the appended ones.
     */
    public void addNewItems(List<YTSModel> list) {
        this.ytsModel.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public LatestFragAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.movie_items_row, parent, false);
        return new LatestFragAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LatestFragAdapter.ViewHolder holder, int position) {
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
        Glide.with(context).load(ytsModel.get(position).getMediumCoverImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(holder.MoviePoster);
        holder.movieTitle.setText(ytsModel.get(position).getTitle());
        // toString is called because getYear and getRating return objects here.
        holder.movieYear.setText(ytsModel.get(position).getYear().toString());
        holder.movieRating.setText(ytsModel.get(position).getRating().toString());

        // position is captured at bind time, so a click reads the movie at the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            List<TorrentModel> torrentModel = new ArrayList<>();
            torrentModel.addAll(ytsModel.get(position).getTorrentModels());
            Intent intent = new Intent(context, DownloadActivity.class);
            intent.putExtra("Poster", ytsModel.get(position).getLargeCoverImage());
            intent.putExtra("Name", ytsModel.get(position).getTitle());
            intent.putExtra("Synopsis", ytsModel.get(position).getSynopsis());
            // Rating, year and runtime are sent as strings ("" + value) so that getStringExtra in
            // DownloadActivity finds them.
            intent.putExtra("Rating", "" + ytsModel.get(position).getRating());
            intent.putExtra("Year", "" + ytsModel.get(position).getYear());
            intent.putExtra("RunTime", "" + ytsModel.get(position).getRuntime());
            for (int i = 0; i < torrentModel.size(); i++) {
                // The keys "Torrent0" … "Torrent{n-1}" must match what DownloadActivity reads.
                intent.putExtra("Torrent" + i, torrentModel.get(i));
            }
            // The count tells DownloadActivity how many Torrent{i} extras to read.
            intent.putExtra("TorrentSize", torrentModel.size());
            logAndStartActivity(context, intent);
        });
    }

    @Override
    public int getItemCount() {
        return ytsModel.size();
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void logAndStartActivity(Context context, Intent intent) {
        // Logs first, then starts the activity only when the intent is non-null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Looks up the row's views by id once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView MoviePoster;
        TextView movieTitle, movieYear, movieRating;

        public ViewHolder(View parent) {
            super(parent);
            this.MoviePoster = parent.findViewById(R.id.moviePoster);
            this.movieTitle = parent.findViewById(R.id.movieTitle);
            this.movieYear = parent.findViewById(R.id.movieYear);
            this.movieRating = parent.findViewById(R.id.movieRating);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout is
            // changing, and that value is passed on unchanged.
            latestFragClickInterface.LatestFragItemClick(v, getAdapterPosition());
        }
    }
}
