/*
 * Binds a list of YTSModel movies to grid rows, showing each title, year, rating and medium cover;
 * Glide loads the cover and shows a placeholder while loading and on error. A tap on a row copies
 * that movie's cover, text fields and torrents into an Intent and opens DownloadActivity through
 * logAndStartActivity. replaceAllItems swaps the list and addNewItems extends it, and each is
 * followed by a full redraw.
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

public class PopularFragAdapter extends RecyclerView.Adapter<PopularFragAdapter.ViewHolder> {

    Context context;
    List<YTSModel> ytsModel;
    PopularFragClickInterface popularFragClickInterface;

    public PopularFragAdapter(Context context, List<YTSModel> ytsModel, PopularFragClickInterface popularFragClickInterface) {
        this.context = context;
        this.ytsModel = ytsModel;
        this.popularFragClickInterface = popularFragClickInterface;
    }

    /**
     * Keeps the passed list itself rather than copying it, so a later addNewItems appends into the
     * caller's list.
     */
    public void replaceAllItems(List<YTSModel> items){
        this.ytsModel = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is held; notifyDataSetChanged redraws all rows, not only the new
     * ones.
     */
    public void addNewItems(List<YTSModel> items){
        this.ytsModel.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public PopularFragAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.movie_items_row, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(PopularFragAdapter.ViewHolder holder, int position) {
        // The same placeholder drawable stands in while the cover loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder( R.drawable.ic_placeholder )
                .error( R.drawable.ic_placeholder );

        Glide.with( context )
                .load( ytsModel.get( position ).getMediumCoverImage() )
                .transition( DrawableTransitionOptions.withCrossFade() )
                .apply( requestOptions )
                .into( holder.MoviePoster );
        holder.movieTitle.setText( ytsModel.get( position ).getTitle() );
        holder.movieYear.setText( ytsModel.get( position ).getYear().toString() );
        holder.movieRating.setText( ytsModel.get( position ).getRating().toString() );
        // A view holds one click listener, so this one replaces the listener set in the ViewHolder
        // constructor. After binding, a tap opens DownloadActivity instead of calling
        // PopularFragItemClick. The position used is the one captured at bind time.
        holder.itemView.setOnClickListener( view -> {
            List<TorrentModel> torrentModels=new ArrayList<>();
            torrentModels.addAll( ytsModel.get( position ).getTorrentModels() );
            Intent intent = new Intent( context, DownloadActivity.class );
            intent.putExtra( "Poster", ytsModel.get( position ).getLargeCoverImage() );
            intent.putExtra( "Name", ytsModel.get( position ).getTitle() );
            intent.putExtra( "Synopsis", ytsModel.get( position ).getSynopsis() );
            // Rating, year and runtime are sent as strings; a null value becomes the text null.
            intent.putExtra( "Rating", ytsModel.get( position ).getRating() + "" );
            intent.putExtra( "Year", ytsModel.get( position ).getYear() + "" );
            intent.putExtra( "RunTime", ytsModel.get( position ).getRuntime() + "" );
            // Each torrent goes in its own extra, "Torrent0" to "Torrent" plus (n-1). The reader
            // uses "TorrentSize" to know how many there are.
            for (int i = 0; i < torrentModels.size(); i++) {
                intent.putExtra( "Torrent" + i, torrentModels.get( i ) );
            }
            intent.putExtra( "TorrentSize", torrentModels.size() );
            logAndStartActivity( context, intent );


        } );
    }

    @Override
    public int getItemCount() {
        return ytsModel.size();
    }

    // Logs the call, then starts the activity unless the intent is missing
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity( intent );
    }

    /**
     * Holds the four views of one row so that binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView movieTitle, movieYear, movieRating;
        ImageView MoviePoster;

        public ViewHolder(View itemView) {
            super( itemView );
            MoviePoster = itemView.findViewById( R.id.moviePoster );
            movieTitle = itemView.findViewById( R.id.movieTitle );
            movieYear = itemView.findViewById( R.id.movieYear );
            movieRating = itemView.findViewById( R.id.movieRating );
            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION when the holder no longer
            // matches an item, and that value is passed on unchanged.
            popularFragClickInterface.PopularFragItemClick( view, getAdapterPosition() );

        }
    }
}
