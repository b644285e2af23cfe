/*
 * Holds one torrent entry of a movie (quality, seed and peer counts, size, url and hash) and lets
 * it travel through an Android Parcel, for example inside an Intent. writeToParcel writes the six
 * fields in a fixed order; the Parcel constructor, reached through CREATOR, and readFromParcel
 * read them back in that same order. Seeds and peers are boxed Integers and may be null.
 */
package com.ixrera.downloadmovies2022;

import android.os.Parcel;
import android.os.Parcelable;

public class TorrentModel implements Parcelable
{

    private String quality;
    private Integer seeds;
    private Integer peers;
    private String size;
    private String url;
    private String hash;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public Integer getSeeds() {
        return seeds;
    }

    public void setSeeds(Integer seeds) {
        this.seeds = seeds;
    }

    public Integer getPeers() {
        return peers;
    }

    public void setPeers(Integer peers) {
        this.peers = peers;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quality);
        // writeValue records the Integer type, so a null count survives and readValue returns it
        // as null.
        dest.writeValue(this.seeds);
        dest.writeValue(this.peers);
        dest.writeString(this.size);
        dest.writeString(this.url);
        // Any new field must be written here and read in the same position in both reading
        // methods, or every later field is read from the wrong slot.
        dest.writeString(this.hash);
    }

    /**
     * Refills an existing instance from a parcel, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.quality = source.readString();
        this.seeds = (Integer) source.readValue(Integer.class.getClassLoader());
        this.peers = (Integer) source.readValue(Integer.class.getClassLoader());
        this.size = source.readString();
        this.url = source.readString();
        this.hash = source.readString();
    }

    public TorrentModel() {
    }

    protected TorrentModel(Parcel in) {
        this.quality = in.readString();
        this.seeds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.peers = (Integer) in.readValue(Integer.class.getClassLoader());
        this.size = in.readString();
        this.url = in.readString();
        this.hash = in.readString();
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild single objects and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<TorrentModel> CREATOR = new Parcelable.Creator<TorrentModel>() {
        @Override
        public TorrentModel createFromParcel(Parcel source) {
            return new TorrentModel(source);
        }

        @Override
        public TorrentModel[] newArray(int size) {
            return new TorrentModel[size];
        }
    };
}
