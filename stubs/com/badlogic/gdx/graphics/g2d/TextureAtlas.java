// Stand-in for libGDX 0.9: a texture atlas read from its text file: the page image's name, then
// each region's name followed by indented "xy:" and "size:" lines.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

public final class TextureAtlas {
    public static final class AtlasRegion extends TextureRegion {
        public final String name;

        AtlasRegion(Texture texture, String name, int[] bounds) {
            super(texture, bounds[0], bounds[1], bounds[2], bounds[3]);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final Map<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();

    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        String name = null;
        int[] bounds = new int[4];
        // Only the first page is loaded, so any later page name is read as a region name; libGDX
        // starts a new page after each blank line.
        for (String line : (packFile.readString() + "\nend").split("\n")) {
            String[] field = line.trim().split(":\\s*");
            if (line.startsWith(" ") && field.length == 2) {
                String[] numbers = field[1].split(",\\s*");
                int offset = field[0].equals("xy") ? 0 : 2;
                if (field[0].equals("xy") || field[0].equals("size")) {
                    bounds[offset] = Integer.parseInt(numbers[0]);
                    bounds[offset + 1] = Integer.parseInt(numbers[1]);
                }
            } else if (!line.isBlank() && field.length == 1) {
                if (name != null)
                    regions.put(name, new AtlasRegion(page, name, bounds));
                if (page == null)
                    page = new Texture(packFile.sibling(line.trim()));
                else
                    name = line.trim();
                bounds = new int[4];
            }
        }
    }

    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }
}
