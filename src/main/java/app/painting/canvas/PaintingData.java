/*
 * Parses a picture's map.json into PaintPath regions, each with its colour, fill colour, size,
 * label position and an Android Path built from SVG-style path data. Every region is filed under
 * two keys: its lowercased colour in pathsByArea and a key derived from its size in
 * pathsByPicture. render records the unpainted picture by filling every region and then asking an
 * SvgSource to stroke the outlines on top. release empties both maps.
 */
package app.painting.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;

import app.common.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The regions of one picture (map.json), grouped by colour and by label group.
 */
public class PaintingData {

    /**
     * Keyed by the lowercased colour string; each list keeps its regions in file order.
     */
    public Map<String, List<PaintPath>> pathsByArea = new HashMap<>();
    /**
     * Keyed by CommonUtils.toColorKey(size); getPaths reads this map, so a key that no region
     * produced gives null.
     */
    public Map<String, List<PaintPath>> pathsByPicture = new HashMap<>();

    public static class AreaItem {
        public String colorHex;
        public int index;
        public boolean painted;
        public boolean selected;
    }

    public static class TextPosition {
        public float x;
        public float y;
    }

    public static class PaintPath {
        public String id;
        public String color;
        public String fillColor;
        public float size;
        public Path path;
        public TextPosition textPosition;
    }

    /**
     * Reads {"paths":[{"id","color","fillColor","size","x","y","d"}, ...]}; d uses M/L/C/Z in a
     * 2500-unit space.
     */
    public static PaintingData parse(InputStream in) throws Exception {
        // The whole stream is read into one string first; a missing "paths" array or any missing
        // required field throws and aborts the whole parse.
        JSONArray entries = new JSONObject(CommonUtils.readStream(in)).getJSONArray("paths");
        PaintingData data = new PaintingData();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            PaintPath pp = new PaintPath();
            pp.id = entry.getString("id");
            // Lowercased so that, for example, "#FFAA00" and "#ffaa00" land in the same
            // pathsByArea list.
            pp.color = entry.getString("color").toLowerCase();
            // A region without fillColor is filled white when the unpainted picture is rendered.
            pp.fillColor = entry.optString("fillColor", "#ffffff");
            pp.size = (float) entry.getDouble("size");
            pp.textPosition = new TextPosition();
            pp.textPosition.x = (float) entry.getDouble("x");
            pp.textPosition.y = (float) entry.getDouble("y");
            pp.path = parsePath(entry.getString("d"));
            add(data.pathsByArea, pp.color, pp);
            // The same PaintPath object sits in both maps, so a change to it shows through either
            // map.
            add(data.pathsByPicture, CommonUtils.toColorKey(pp.size), pp);
        }
        return data;
    }

    /**
     * Creates the list for a key on first use, then appends, so regions sharing a key accumulate
     * rather than replace each other.
     */
    private static void add(Map<String, List<PaintPath>> map, String key, PaintPath pp) {
        List<PaintPath> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(pp);
    }

    public static Path parsePath(String d) {
        Path path = new Path();
        // Pads every command letter with spaces and splits on spaces or commas: "M10,20L30,40Z"
        // gives "", "M", "10", "20", "L", "30", "40", "Z". Lowercase letters select the same
        // command as their uppercase form.
        String[] tokens = d.trim().replaceAll("([MLCZmlcz])", " $1 ").split("[\\s,]+");
        // Starting as M lets data that begins with bare numbers be read as a move.
        char cmd = 'M';
        for (int i = 0; i < tokens.length; ) {
            // Skips the empty leading token that the split yields when a command letter comes
            // first.
            if (tokens[i].isEmpty()) {
                i++;
                continue;
            }
            if (Character.isLetter(tokens[i].charAt(0))) {
                cmd = Character.toUpperCase(tokens[i++].charAt(0));
                if (cmd == 'Z') {
                    path.close();
                    continue;
                }
            }
            // C takes six numbers (two control points and an end point), M and L take two; numbers
            // with no letter before them repeat the last command, so "L 1 2 3 4" draws two lines.
            float[] coords = new float[cmd == 'C' ? 6 : 2];
            for (int k = 0; k < coords.length; k++) {
                // Too few numbers left throws ArrayIndexOutOfBoundsException; a token that is not
                // a number throws NumberFormatException.
                coords[k] = Float.parseFloat(tokens[i++]);
            }
            if (cmd == 'M') {
                path.moveTo(coords[0], coords[1]);
                // After a move, further bare pairs are lines: "M 0 0 5 5" moves to (0,0) and then
                // draws to (5,5).
                cmd = 'L';
            } else if (cmd == 'L') {
                path.lineTo(coords[0], coords[1]);
            } else {
                path.cubicTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
            }
        }
        return path;
    }

    public List<PaintPath> getPaths(String key) {
        return pathsByPicture.get(key);
    }

    /**
     * The unpainted look: every region in its fill colour with the line art over it, scaled from
     * 2500 units to w x h.
     */
    public Picture render(int w, int h, SvgSource svgSource) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(w, h);
        // Map coordinates run from 0 to 2500, so for w = 1000 the factor is 0.4 and x = 2500 lands
        // at 1000.
        canvas.scale(w / 2500f, h / 2500f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // HashMap order decides which colour group is painted on top where regions overlap.
        for (List<PaintPath> list : pathsByArea.values()) {
            for (PaintPath pp : list) {
                // Color.parseColor throws IllegalArgumentException for a fill string it cannot
                // read.
                paint.setColor(Color.parseColor(pp.fillColor));
                canvas.drawPath(pp.path, paint);
            }
        }
        // Drawn after all the fills so the outlines stay visible above them.
        svgSource.draw(canvas);
        picture.endRecording();
        return picture;
    }

    public void release() {
        // Only the maps are emptied; an SvgSource built earlier still holds its own references to
        // the Path objects.
        pathsByArea.clear();
        pathsByPicture.clear();
    }
}
