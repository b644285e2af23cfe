/*
 * Holds one movie from a list_movies.json page. AdvanceSearchActivity.loadNetworkData creates one
 * per element of the "movies" array and fills it through the setters.
 */
package com.ixrera.downloadmovies2022;

import java.util.List;

/**
 * One movie of a list_movies.json page, as the grids show it and DownloadActivity receives it.
 */
public class YTSModel {
    /**
     * The fields are boxed, so any field whose setter was never called reads as null, not 0. In
     * loadNetworkData a failed JSON read throws before the model is added to the list, so every
     * model from there has all fields set.
     */
    private Integer id;
    private String title;
    private Integer year;
    /**
     * Filled with getDouble, so a whole-number rating such as 7 is stored as 7.0.
     */
    private Double rating;
    private Integer runtime;
    private String synopsis;
    private String smallCoverImage;
    private String mediumCoverImage;
    private String largeCoverImage;
    /**
     * One entry per element of the movie's "torrents" array, in response order; the list is empty
     * when that array is empty.
     */
    private List<TorrentModel> torrentModels;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public void setRuntime(Integer runtime) {
        this.runtime = runtime;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setSmallCoverImage(String smallCoverImage) {
        this.smallCoverImage = smallCoverImage;
    }

    public String getMediumCoverImage() {
        return mediumCoverImage;
    }

    public void setMediumCoverImage(String mediumCoverImage) {
        this.mediumCoverImage = mediumCoverImage;
    }

    public String getLargeCoverImage() {
        return largeCoverImage;
    }

    public void setLargeCoverImage(String largeCoverImage) {
        this.largeCoverImage = largeCoverImage;
    }

    public List<TorrentModel> getTorrentModels() {
        return torrentModels;
    }

    public void setTorrentModels(List<TorrentModel> torrentModels) {
        this.torrentModels = torrentModels;
    }
}
