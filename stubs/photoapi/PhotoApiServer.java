/*
 * Stands in for the Unsplash API server (api.unsplash.com) and the WallHaven API server
 * (wallhaven.cc/api/v1), which runs and tests may not reach: a local HTTP server on 127.0.0.1 for the
 * endpoints wallpaper.api.UnsplashService and WallHavenService declare, plus the WallHaven user
 * detail and small generated images for every URL it hands out.
 * The JSON is computed from the catalogue it ships (photoapi/catalogue.json): paging, per_page,
 * sorting and query filtering are done for real. The API key is not checked.
 */
package photoapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class PhotoApiServer {
    private static final int WALLHAVEN_PER_PAGE = 24;
    private static final int UNSPLASH_MAX_PER_PAGE = 30;
    private static final int IMAGE_MAX_SIDE = 64;
    private static final String BASE83 =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~";
    private static final String[] CATEGORIES = {"general", "anime", "people"};
    private static final String[] PURITIES = {"sfw", "sketchy", "nsfw"};

    /** catalogue.json: short keys keep the file small. */
    static final class User {
        String n;    // username
        String name;
        String loc;  // location
        String bio;
        String c;    // avatar colour
        String grp;  // WallHaven group
    }

    static final class Photo {
        String id;
        String at;   // created_at
        int w;
        int h;
        String c;    // colour
        String d;    // description, may be absent
        String a;    // alt_description
        int l;       // likes
        int v;       // views
        int dl;      // downloads
        int u;       // index into users
        List<String> g; // tags
    }

    static final class Wallpaper {
        String id;
        String at;   // created_at
        int w;
        int h;
        List<String> c;  // colours, the first one paints the image
        String cat;  // category
        String p;    // purity
        int v;       // views
        int f;       // favorites
        long s;      // file size
        int u;       // index into users (uploader)
        List<String> g; // tags
    }

    static final class Catalogue {
        List<User> users;
        List<Photo> unsplash;
        List<Wallpaper> wallhaven;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Catalogue catalogue;
    private final Map<String, Integer> imageColors = new HashMap<>();
    private final Map<String, Integer> randomOrder = new HashMap<>();
    private final List<String> tagNames = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile boolean failing;

    private PhotoApiServer(final int port) throws IOException {
        try (InputStream in = PhotoApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("photoapi/catalogue.json is not on the class path");
            }
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        final TreeSet<String> tags = new TreeSet<>();
        for (final Photo photo : catalogue.unsplash) {
            imageColors.put(photo.id, parseColor(photo.c));
        }
        for (final Wallpaper wallpaper : catalogue.wallhaven) {
            imageColors.put(wallpaper.id, parseColor(wallpaper.c.get(0)));
            tags.addAll(wallpaper.g);
        }
        for (final User user : catalogue.users) {
            imageColors.put("user-" + user.n, parseColor(user.c));
        }
        tagNames.addAll(tags);
        // "random" is one fixed shuffle, so that every page of it is stable.
        final List<Wallpaper> shuffled = new ArrayList<>(catalogue.wallhaven);
        Collections.shuffle(shuffled, new Random(42));
        for (int i = 0; i < shuffled.size(); i++) {
            randomOrder.put(shuffled.get(i).id, i);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "photoapi");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static PhotoApiServer start(final int port) throws IOException {
        final PhotoApiServer photoApiServer = new PhotoApiServer(port);
        photoApiServer.server.start();
        return photoApiServer;
    }

    public String unsplashUrl() {
        return base + "unsplash/";
    }

    public String wallhavenUrl() {
        return base + "wallhaven/api/v1/";
    }

    /** Points RetrofitServiceProvider at this server. */
    public void useAsApiBase() {
        System.setProperty("unsplash.url", unsplashUrl());
        System.setProperty("wallhaven.url", wallhavenUrl());
    }

    /** While true every API request answers HTTP 500; images are still served. */
    public void setFailing(final boolean failing) {
        this.failing = failing;
    }

    /** API requests received so far (images not counted). */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * No request is ever refused for rate here, unlike Unsplash and WallHaven, which both cap how
     * many requests a caller may make; Unsplash also reports its limits in response headers, which
     * this server never sets.
     */
    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final String path = exchange.getRequestURI().getRawPath();
            final Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                serveImage(exchange, decode(path.substring(5, path.length() - 4)), query);
                return;
            }
            final boolean unsplash = path.startsWith("/unsplash/");
            if (!unsplash && !path.startsWith("/wallhaven/api/v1/")) {
                sendJson(exchange, 404, error(false, "Nothing here"));
                return;
            }
            requests.incrementAndGet();
            if (failing) {
                sendJson(exchange, 500, error(unsplash, "Internal server error"));
                return;
            }
            String route = path.substring(unsplash ? "/unsplash/".length() : "/wallhaven/api/v1/".length());
            if (route.endsWith("/")) {
                route = route.substring(0, route.length() - 1);
            }
            final String[] parts = route.split("/");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = decode(parts[i]);
            }
            if (unsplash) {
                routeUnsplash(exchange, parts, query);
            }
            else {
                routeWallhaven(exchange, parts, query);
            }
        }
        catch (RuntimeException e) {
            sendJson(exchange, 500, error(false, String.valueOf(e)));
        }
        finally {
            exchange.close();
        }
    }

    private void routeUnsplash(final HttpExchange exchange, final String[] parts, final Map<String, String> query)
            throws IOException {
        if (parts.length == 1 && parts[0].equals("photos")) {
            final List<Photo> photos = new ArrayList<>(catalogue.unsplash);
            photos.sort(unsplashOrder(query.getOrDefault("order_by", "latest")));
            final JsonArray array = new JsonArray();
            for (final Photo photo : page(photos, intParam(query, "page", 1), unsplashPerPage(query))) {
                array.add(photoJson(photo));
            }
            sendJson(exchange, 200, array);
        }
        else if (parts.length == 2 && parts[0].equals("search") && parts[1].equals("photos")) {
            // Unsplash ranks search results by its own relevance and honours filters such as
            // color, orientation and order_by; here those filters are ignored, a photo is kept
            // only if every query word is found in its tags, description or alt text, and a
            // missing or blank query keeps the whole catalogue.
            final String[] words = words(query.get("query"));
            final List<Photo> found = new ArrayList<>();
            final Map<String, Integer> scores = new HashMap<>();
            for (final Photo photo : catalogue.unsplash) {
                final int score = score(words, photo.g, photo.d, photo.a);
                if (score > 0 || words.length == 0) {
                    found.add(photo);
                    scores.put(photo.id, score);
                }
            }
            found.sort(Comparator.comparingInt((Photo photo) -> -scores.get(photo.id))
                    .thenComparing(photo -> photo.at, Comparator.reverseOrder()));
            final int perPage = unsplashPerPage(query);
            final JsonArray results = new JsonArray();
            for (final Photo photo : page(found, intParam(query, "page", 1), perPage)) {
                results.add(photoJson(photo));
            }
            final JsonObject json = new JsonObject();
            json.addProperty("total", found.size());
            json.addProperty("total_pages", (found.size() + perPage - 1) / perPage);
            json.add("results", results);
            sendJson(exchange, 200, json);
        }
        else if (parts.length == 2 && parts[0].equals("photos")) {
            final Photo photo = findPhoto(parts[1]);
            if (photo == null) {
                sendJson(exchange, 404, error(true, "Couldn't find Photo"));
            }
            else {
                sendJson(exchange, 200, photoJson(photo));
            }
        }
        else {
            // Paths that the returned links name, such as a photo's download_location or a user's
            // profile and photo lists, land here and answer 404, unlike Unsplash, which serves
            // them.
            sendJson(exchange, 404, error(true, "Nothing here"));
        }
    }

    private void routeWallhaven(final HttpExchange exchange, final String[] parts, final Map<String, String> query)
            throws IOException {
        if (parts.length == 1 && parts[0].equals("search")) {
            final String[] words = words(query.get("q"));
            final List<Wallpaper> found = new ArrayList<>();
            for (final Wallpaper wallpaper : catalogue.wallhaven) {
                // WallHaven parses operators in q such as -tag, +tag, @username and id:, but here
                // q is only split on whitespace, and every word must be found in the tags or the
                // category.
                if ((words.length == 0 || score(words, wallpaper.g, wallpaper.cat, null) > 0)
                        && flagged(query.get("categories"), CATEGORIES, wallpaper.cat)
                        && flagged(query.get("purity"), PURITIES, wallpaper.p)) {
                    found.add(wallpaper);
                }
            }
            // WallHaven's other search parameters, such as atleast, resolutions, ratios, colors
            // and order, are never read, so none of those filters applies and the sort direction
            // cannot be reversed.
            found.sort(wallhavenOrder(query.getOrDefault("sorting", "date_added")));
            final int currentPage = intParam(query, "page", 1);
            final JsonArray data = new JsonArray();
            for (final Wallpaper wallpaper : page(found, currentPage, WALLHAVEN_PER_PAGE)) {
                data.add(wallpaperJson(wallpaper, false));
            }
            final JsonObject meta = new JsonObject();
            meta.addProperty("current_page", currentPage);
            meta.addProperty("last_page", Math.max(1, (found.size() + WALLHAVEN_PER_PAGE - 1) / WALLHAVEN_PER_PAGE));
            meta.addProperty("per_page", WALLHAVEN_PER_PAGE);
            meta.addProperty("total", found.size());
            final JsonObject json = new JsonObject();
            json.add("data", data);
            json.add("meta", meta);
            sendJson(exchange, 200, json);
        }
        else if (parts.length == 2 && parts[0].equals("w") && findWallpaper(parts[1]) != null) {
            final JsonObject json = new JsonObject();
            json.add("data", wallpaperJson(findWallpaper(parts[1]), true));
            sendJson(exchange, 200, json);
        }
        else if (parts.length == 2 && parts[0].equals("user") && findUser(parts[1]) != null) {
            final User user = findUser(parts[1]);
            final JsonObject data = new JsonObject();
            data.addProperty("username", user.n);
            data.addProperty("group", user.grp);
            data.add("avatar", avatarJson(user));
            final JsonObject json = new JsonObject();
            json.add("data", data);
            sendJson(exchange, 200, json);
        }
        else {
            sendJson(exchange, 404, error(false, "Nothing here"));
        }
    }

    private static Comparator<Photo> unsplashOrder(final String orderBy) {
        switch (orderBy) {
            case "oldest":
                return Comparator.comparing(photo -> photo.at);
            case "popular":
                return descending(photo -> photo.l);
            case "views":
                return descending(photo -> photo.v);
            case "downloads":
                return descending(photo -> photo.dl);
            default:
                return Comparator.comparing((Photo photo) -> photo.at).reversed();
        }
    }

    private Comparator<Wallpaper> wallhavenOrder(final String sorting) {
        final Comparator<Wallpaper> newest = Comparator.comparing((Wallpaper wallpaper) -> wallpaper.at).reversed();
        switch (sorting) {
            case "toplist":
            // Here toplist is ranked by favourites over the whole catalogue, with no topRange
            // window such as WallHaven applies to it.
            case "favorites":
                return descending((Wallpaper wallpaper) -> wallpaper.f).thenComparing(newest);
            case "views":
                return descending((Wallpaper wallpaper) -> wallpaper.v).thenComparing(newest);
            case "random":
                // Any seed parameter is ignored, unlike WallHaven, which uses it to choose the
                // shuffle.
                return Comparator.comparingInt(wallpaper -> randomOrder.get(wallpaper.id));
            default:
                return newest;
        }
    }

    private static <T> Comparator<T> descending(final ToIntFunction<T> key) {
        return (first, second) -> Integer.compare(key.applyAsInt(second), key.applyAsInt(first));
    }

    private static <T> List<T> page(final List<T> items, final int page, final int perPage) {
        final int from = (Math.max(page, 1) - 1) * perPage;
        if (from >= items.size()) {
            return Collections.emptyList();
        }
        return items.subList(from, Math.min(items.size(), from + perPage));
    }

    private static int unsplashPerPage(final Map<String, String> query) {
        return Math.min(UNSPLASH_MAX_PER_PAGE, Math.max(1, intParam(query, "per_page", 10)));
    }

    private static String[] words(final String query) {
        final String trimmed = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    /**
     * 0 unless every word of the query is found in the tags or the texts; a word equal to a tag
     * counts 2, one found inside the texts or a tag counts 1.
     */
    private static int score(final String[] words, final List<String> tags, final String text1, final String text2) {
        final String text = (String.join(" ", tags) + " " + text1 + " " + text2).toLowerCase(Locale.ROOT);
        int score = 0;
        for (final String word : words) {
            if (tags.contains(word)) {
                score += 2;
            }
            else if (text.contains(word)) {
                score += 1;
            }
            else {
                return 0;
            }
        }
        return score;
    }

    /** A WallHaven flag string such as "110": one digit per name; anything else filters nothing. */
    private static boolean flagged(final String flags, final String[] names, final String value) {
        // A missing or malformed flag string lets every value pass, so a search without purity
        // also returns sketchy and nsfw wallpapers, unlike WallHaven, which then returns sfw only.
        if (flags == null || !flags.matches("[01]{3}")) {
            return true;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                return flags.charAt(i) == '1';
            }
        }
        return false;
    }

    private Photo findPhoto(final String id) {
        for (final Photo photo : catalogue.unsplash) {
            if (photo.id.equals(id)) {
                return photo;
            }
        }
        return null;
    }

    private Wallpaper findWallpaper(final String id) {
        for (final Wallpaper wallpaper : catalogue.wallhaven) {
            if (wallpaper.id.equals(id)) {
                return wallpaper;
            }
        }
        return null;
    }

    private User findUser(final String username) {
        for (final User user : catalogue.users) {
            if (user.n.equalsIgnoreCase(username)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject photoJson(final Photo photo) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", photo.id);
        json.addProperty("created_at", photo.at);
        json.addProperty("width", photo.w);
        json.addProperty("height", photo.h);
        json.addProperty("color", photo.c);
        json.addProperty("blur_hash", blurHash(imageColors.get(photo.id)));
        json.addProperty("description", photo.d);
        json.addProperty("alt_description", photo.a);
        final JsonObject urls = new JsonObject();
        urls.addProperty("raw", imageUrl(photo.id, photo.w, photo.h));
        urls.addProperty("full", imageUrl(photo.id, photo.w, photo.h));
        urls.addProperty("regular", imageUrl(photo.id, 1080, photo.h * 1080 / photo.w));
        urls.addProperty("small", imageUrl(photo.id, 400, photo.h * 400 / photo.w));
        urls.addProperty("thumb", imageUrl(photo.id, 200, photo.h * 200 / photo.w));
        urls.addProperty("small_s3", imageUrl(photo.id, 400, photo.h * 400 / photo.w));
        json.add("urls", urls);
        final JsonObject links = new JsonObject();
        links.addProperty("self", unsplashUrl() + "photos/" + photo.id);
        links.addProperty("html", unsplashUrl() + "photos/" + photo.id);
        links.addProperty("download", imageUrl(photo.id, photo.w, photo.h));
        links.addProperty("download_location", unsplashUrl() + "photos/" + photo.id + "/download");
        json.add("links", links);
        json.addProperty("likes", photo.l);
        json.addProperty("views", photo.v);
        json.addProperty("downloads", photo.dl);
        json.add("user", userJson(catalogue.users.get(photo.u)));
        final JsonArray tags = new JsonArray();
        for (final String tag : photo.g) {
            final JsonObject tagJson = new JsonObject();
            tagJson.addProperty("type", "search");
            tagJson.addProperty("title", tag);
            tags.add(tagJson);
        }
        json.add("tags", tags);
        return json;
    }

    private JsonObject userJson(final User user) {
        int totalPhotos = 0;
        for (final Photo photo : catalogue.unsplash) {
            if (catalogue.users.get(photo.u) == user) {
                totalPhotos++;
            }
        }
        final JsonObject json = new JsonObject();
        // The user id equals the username here, whereas Unsplash gives each user an id separate
        // from the username.
        json.addProperty("id", user.n);
        json.addProperty("updated_at", "2024-12-31T12:00:00Z");
        json.addProperty("username", user.n);
        json.addProperty("name", user.name);
        json.addProperty("bio", user.bio);
        final JsonObject profileImage = new JsonObject();
        profileImage.addProperty("small", imageUrl("user-" + user.n, 32, 32));
        profileImage.addProperty("medium", imageUrl("user-" + user.n, 64, 64));
        profileImage.addProperty("large", imageUrl("user-" + user.n, 128, 128));
        json.add("profile_image", profileImage);
        json.addProperty("location", user.loc);
        final JsonObject links = new JsonObject();
        links.addProperty("self", unsplashUrl() + "users/" + user.n);
        links.addProperty("portfolio", unsplashUrl() + "users/" + user.n + "/portfolio");
        links.addProperty("html", unsplashUrl() + "users/" + user.n);
        links.addProperty("photos", unsplashUrl() + "users/" + user.n + "/photos");
        json.add("links", links);
        json.addProperty("total_photos", totalPhotos);
        return json;
    }

    private JsonObject wallpaperJson(final Wallpaper wallpaper, final boolean detail) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", wallpaper.id);
        json.addProperty("url", wallhavenUrl() + "w/" + wallpaper.id);
        json.addProperty("short_url", wallhavenUrl() + "w/" + wallpaper.id);
        if (detail) {
            final User user = catalogue.users.get(wallpaper.u);
            final JsonObject uploader = new JsonObject();
            uploader.addProperty("username", user.n);
            uploader.addProperty("group", user.grp);
            uploader.add("avatar", avatarJson(user));
            json.add("uploader", uploader);
        }
        json.addProperty("views", wallpaper.v);
        json.addProperty("favorites", wallpaper.f);
        json.addProperty("source", "");
        json.addProperty("purity", wallpaper.p);
        json.addProperty("category", wallpaper.cat);
        json.addProperty("dimension_x", wallpaper.w);
        json.addProperty("dimension_y", wallpaper.h);
        json.addProperty("resolution", wallpaper.w + "x" + wallpaper.h);
        json.addProperty("ratio", String.format(Locale.ROOT, "%.2f", (double) wallpaper.w / wallpaper.h));
        json.addProperty("file_size", wallpaper.s);
        // This is always image/png because every image served here is a generated PNG, whereas
        // WallHaven reports each file's own type, often image/jpeg.
        json.addProperty("file_type", "image/png");
        json.addProperty("created_at", wallpaper.at);
        final JsonArray colors = new JsonArray();
        wallpaper.c.forEach(colors::add);
        json.add("colors", colors);
        json.addProperty("path", imageUrl(wallpaper.id, wallpaper.w, wallpaper.h));
        final JsonObject thumbs = new JsonObject();
        thumbs.addProperty("large", imageUrl(wallpaper.id, 600, wallpaper.h * 600 / wallpaper.w));
        thumbs.addProperty("original", imageUrl(wallpaper.id, 300, wallpaper.h * 300 / wallpaper.w));
        thumbs.addProperty("small", imageUrl(wallpaper.id, 300, 200));
        json.add("thumbs", thumbs);
        // The search list leaves tags out (as the WallHaven API does); the single wallpaper has them.
        if (detail) {
            final JsonArray tags = new JsonArray();
            for (final String tag : wallpaper.g) {
                final JsonObject tagJson = new JsonObject();
                tagJson.addProperty("id", tagNames.indexOf(tag) + 1);
                tagJson.addProperty("name", tag);
                tagJson.addProperty("alias", "");
                tagJson.addProperty("category", "Keywords");
                tagJson.addProperty("purity", "sfw");
                tagJson.addProperty("created_at", wallpaper.at);
                tags.add(tagJson);
            }
            json.add("tags", tags);
        }
        return json;
    }

    private JsonObject avatarJson(final User user) {
        final JsonObject avatar = new JsonObject();
        avatar.addProperty("200px", imageUrl("user-" + user.n, 200, 200));
        avatar.addProperty("128px", imageUrl("user-" + user.n, 128, 128));
        avatar.addProperty("32px", imageUrl("user-" + user.n, 32, 32));
        return avatar;
    }

    private String imageUrl(final String name, final int width, final int height) {
        return base + "img/" + name + ".png?w=" + width + "&h=" + Math.max(1, height);
    }

    /** The error body of each API: Unsplash {"errors":[...]}, WallHaven {"error":...}. */
    private static JsonObject error(final boolean unsplash, final String message) {
        final JsonObject json = new JsonObject();
        if (unsplash) {
            final JsonArray errors = new JsonArray();
            errors.add(message);
            json.add("errors", errors);
        }
        else {
            json.addProperty("error", message);
        }
        return json;
    }

    /** A 1x1 blur hash of the colour: size flag, max AC, then the colour in four base-83 digits. */
    private static String blurHash(final int rgb) {
        final StringBuilder hash = new StringBuilder("00");
        for (int divisor = 83 * 83 * 83; divisor > 0; divisor /= 83) {
            hash.append(BASE83.charAt(rgb / divisor % 83));
        }
        return hash.toString();
    }

    private static int parseColor(final String color) {
        return Integer.parseInt(color.substring(1), 16);
    }

    private void serveImage(final HttpExchange exchange, final String name, final Map<String, String> query)
            throws IOException {
        final Integer rgb = imageColors.get(name);
        if (rgb == null) {
            sendJson(exchange, 404, error(false, "Nothing here"));
            return;
        }
        final int width = Math.max(1, intParam(query, "w", IMAGE_MAX_SIDE));
        final int height = Math.max(1, intParam(query, "h", IMAGE_MAX_SIDE));
        // Every image is one solid colour from the catalogue, scaled down so its longer side is at
        // most 64 pixels while keeping the requested aspect ratio, unlike the real image hosts,
        // which serve the photo at the requested size; for example, w=1080 and h=720 give a scale
        // of 64/1080 and a 64 by 43 image.
        final double scale = Math.min(1.0, (double) IMAGE_MAX_SIDE / Math.max(width, height));
        final byte[] png = png(Math.max(1, (int) Math.round(width * scale)),
                Math.max(1, (int) Math.round(height * scale)), rgb);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A solid-colour 8-bit RGB PNG. */
    private static byte[] png(final int width, final int height, final int rgb) {
        final byte[] raw = new byte[(1 + width * 3) * height];
        for (int y = 0; y < height; y++) {
            final int row = y * (1 + width * 3);
            for (int x = 0; x < width; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        final Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        final ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        final byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(final ByteArrayOutputStream out, final String type, final byte[] data) {
        final byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        final byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        final CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        final byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.writeBytes(crcBytes);
    }

    private static void putInt(final byte[] bytes, final int offset, final int value) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    private void sendJson(final HttpExchange exchange, final int status, final JsonElement json) throws IOException {
        final byte[] body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(final String rawQuery) {
        final Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (final String pair : rawQuery.split("&")) {
                final int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
                else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
        return query;
    }

    private static int intParam(final Map<String, String> query, final String name, final int fallback) {
        try {
            return Integer.parseInt(query.get(name).trim());
        }
        catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String decode(final String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
