#!/usr/bin/env python3
"""Stand-in for the movie catalogue API, which these machines cannot reach.

Answers GET /api/v2/list_movies.json as the app reads it, from the movies in movies.json (or the
data file given as second argument): query_term (case-insensitive, in the title), genre, quality
(a movie with a torrent of it), minimum_rating, sort_by (descending; date_added is the order the
movies were added, their id), page and limit. "All" or nothing means no filter.

Usage: python3 movie_api.py PORT [DATA]   (PORT 0 takes a free one; the port is printed)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SITE = "https://yts.mx"
SORT_KEYS = {"date_added": "id", "year": "year", "rating": "rating", "title": "title"}


def list_movies(movies, query):
    def arg(name, default):
        return query.get(name, [default])[0]

    term = arg("query_term", "").lower()
    genre = arg("genre", "all").lower()
    quality = arg("quality", "all").lower()
    minimum = float(arg("minimum_rating", "0"))
    found = [m for m in movies
             if term in m["title"].lower()
             and genre in ["all"] + [g.lower() for g in m["genres"]]
             and quality in ["all"] + [t["quality"].lower() for t in m["torrents"]]
             and m["rating"] >= minimum]
    found.sort(key=lambda m: m[SORT_KEYS.get(arg("sort_by", "date_added"), "id")], reverse=True)
    limit = int(arg("limit", "20"))
    page = int(arg("page", "1"))
    data = {"movie_count": len(found), "limit": limit, "page_number": page}
    shown = [with_links(m) for m in found[(page - 1) * limit:page * limit]]
    if shown:
        data["movies"] = shown
    return {"status": "ok", "status_message": "Query was successful", "data": data}


def with_links(movie):
    slug = "".join(c if c.isalnum() else "-" for c in movie["title"].lower()) + "-%d" % movie["year"]
    covers = {size + "_cover_image": "%s/assets/images/movies/%s/%s-cover.jpg" % (SITE, slug, size)
              for size in ("small", "medium", "large")}
    torrents = [dict(t, url="%s/torrent/download/%s" % (SITE, t["hash"])) for t in movie["torrents"]]
    return dict(movie, torrents=torrents, **covers)


def main():
    port = int(sys.argv[1])
    data = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "movies.json")
    with open(data) as f:
        movies = json.load(f)

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            if url.path != "/api/v2/list_movies.json":
                self.send_error(404)
                return
            body = json.dumps(list_movies(movies, parse_qs(url.query))).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, *args):
            pass

    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
