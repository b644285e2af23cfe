/*
 * Binds YTSModel items into grid rows showing poster, title, year and rating, and on tap opens
 * DownloadActivity with the movie's details and torrents as extras. replaceAllItems swaps in the
 * caller's list, while addNewItems appends to whichever list is current; both redraw every row
 * with notifyDataSetChanged. ViewHolder looks up each row's views once.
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

public class MixFragAdapter extends RecyclerView.Adapter<MixFragAdapter.ViewHolder> {
    Context context;
    List<YTSModel> ytsModel;
    MixFragClickInterface mixFragClickInterface;


    public MixFragAdapter(Context context, List<YTSModel> ytsModel,MixFragClickInterface mixFragClickInterface) {
        this.context = context;
        this.ytsModel = ytsModel;
        this.mixFragClickInterface = mixFragClickInterface;
    }

    /**
     * Adopts the caller's list object itself, so later addNewItems calls append to that same list.
     */
    public void replaceAllItems(List<YTSModel> items)
    {

        this.ytsModel = items;
        notifyDataSetChanged();
    }

    public void addNewItems(List<YTSModel> items)
    {
        this.ytsModel.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.movie_items_row, parent, false);
        ViewHolder viewHolder =new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The placeholder shows while loading and stays on failure; the poster fades in when
        // ready.
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions requestOptions1 = requestOptions.placeholder(R.drawable.ic_placeholder);
        RequestOptions error = requestOptions1.error(R.drawable.ic_placeholder);
        Glide.with(context).load(this.ytsModel.get(position).getMediumCoverImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(error)
                .into(holder.MoviePoster);
        holder.movieTitle.setText(ytsModel.get(position).getTitle());
        holder.movieYear.setText(ytsModel.get(position).getYear().toString());
        holder.movieRating.setText(ytsModel.get(position).getRating().toString());


        holder.itemView.setOnClickListener(view -> {

            // Copies the torrents so extras are built from a separate list.
            List<TorrentModel> torrentModels =new ArrayList<>();
            torrentModels.addAll(ytsModel.get(position).getTorrentModels());
            Intent intent = new Intent(context, DownloadActivity.class);
            intent.putExtra("Poster",this.ytsModel.get(position).getLargeCoverImage());
            intent.putExtra("Name",this.ytsModel.get(position).getTitle());
            intent.putExtra("Synopsis",this.ytsModel.get(position).getSynopsis());
            // Numbers become strings by concatenation, for example rating 7.5 becomes 7.5 as text.
            intent.putExtra("Rating",""+this.ytsModel.get(position).getRating());
            intent.putExtra("Year",""+this.ytsModel.get(position).getYear());
            intent.putExtra("RunTime",""+this.ytsModel.get(position).getRuntime());
            // Torrents go as extras "Torrent0", "Torrent1" and so on, with the count in
            // "TorrentSize". For example, three torrents give Torrent0–Torrent2 and TorrentSize 3.
            for(int i=0;i<torrentModels.size();i++)
            {
                intent.putExtra("Torrent"+i,torrentModels.get(i));
            }
            intent.putExtra("TorrentSize",torrentModels.size());
            logAndStartActivity(context, intent);



        });

    }

    @Override
    public int getItemCount() {
        return this.ytsModel.size();
    }

    // Logs the call and starts the activity unless the intent is null
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    /**
     * Looks up the row's four views once per inflated row and forwards clicks to the callback with
     * the adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        ImageView MoviePoster;
        TextView movieTitle;
        TextView movieYear;
        TextView movieRating;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            MoviePoster = itemView.findViewById(R.id.moviePoster);
            movieTitle = itemView.findViewById(R.id.movieTitle);
            movieYear = itemView.findViewById(R.id.movieYear);
            movieRating = itemView.findViewById(R.id.movieRating);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row has no adapter
            // position, such as after removal.
            mixFragClickInterface.MixFragItemClick(v,getAdapterPosition());


        }
    }
}
