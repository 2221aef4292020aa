// Stand-in for libGDX 0.9: a table that lays out its cells in rows and columns (colspan, explicit
// width and height, fill, expand, spacing, align); children added with addActor keep their place.
// Leftover space goes to expanded columns and rows, else it centres the cells.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table extends WidgetGroup {
    public static final class Cell {
        private final Actor actor;
        private final Cell defaults;
        private final Map<String, Object> values = new HashMap<String, Object>();
        private int row;
        private int column;

        Cell(Actor actor, Cell defaults) {
            this.actor = actor;
            this.defaults = defaults;
        }

        private Cell set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        private Object get(String key) {
            return values.containsKey(key) ? values.get(key) : defaults == null ? null : defaults.get(key);
        }

        private float number(String key, float otherwise) {
            Object value = get(key);
            return value == null ? otherwise : ((Number) value).floatValue();
        }

        private int span() {
            return (int) number("colspan", 1);
        }

        private float prefWidth() {
            return number("width", actor.getPrefWidth());
        }

        private float prefHeight() {
            return number("height", actor.getPrefHeight());
        }

        public Cell colspan(int colspan) {
            return set("colspan", colspan);
        }

        public Cell fill() {
            return set("fillX", true).set("fillY", true);
        }

        public Cell expand() {
            return expandX().expandY();
        }

        public Cell expandX() {
            return set("expandX", true);
        }

        public Cell expandY() {
            return set("expandY", true);
        }

        public Cell width(float width) {
            return set("width", width);
        }

        public Cell height(float height) {
            return set("height", height);
        }

        public Cell size(float width, float height) {
            return width(width).height(height);
        }

        public Cell spaceTop(float space) {
            return set("spaceTop", space);
        }

        public Cell spaceBottom(float space) {
            return set("spaceBottom", space);
        }

        public Cell spaceLeft(float space) {
            return set("spaceLeft", space);
        }

        public Cell spaceRight(float space) {
            return set("spaceRight", space);
        }

        /** 1 centre, 2 top, 4 bottom, 8 left, 16 right. */
        public Cell align(Integer align) {
            return set("align", align);
        }
    }

    private final List<Cell> cells = new ArrayList<Cell>();
    private final Cell defaults = new Cell(null, null);
    private Cell rowDefaults = defaults;
    private int rows;

    public Cell defaults() {
        return defaults;
    }

    public Cell row() {
        if (!cells.isEmpty() && cells.get(cells.size() - 1).row == rows)
            rows++;
        rowDefaults = new Cell(null, defaults);
        return rowDefaults;
    }

    public Cell add(Actor actor) {
        Cell cell = new Cell(actor, rowDefaults);
        cell.row = rows;
        cells.add(cell);
        super.addActor(actor);
        return cell;
    }

    @Override
    public float getPrefWidth() {
        return sum(columnWidths(0), 0, Integer.MAX_VALUE);
    }

    @Override
    public float getPrefHeight() {
        float[] widths = columnWidths(Math.max(width, getPrefWidth()));
        return sum(rowHeights(widths, 0), 0, Integer.MAX_VALUE);
    }

    @Override
    public void layout() {
        float[] widths = columnWidths(width);
        float[] heights = rowHeights(widths, height);
        float left = Math.max(0, (width - sum(widths, 0, Integer.MAX_VALUE)) / 2);
        float top = height - Math.max(0, (height - sum(heights, 0, Integer.MAX_VALUE)) / 2);
        for (Cell cell : cells) {
            Actor actor = cell.actor;
            float cellX = left + sum(widths, 0, cell.column) + cell.number("spaceLeft", 0);
            float cellWidth = cellWidth(cell, widths);
            float cellHeight = heights[cell.row] - cell.number("spaceTop", 0) - cell.number("spaceBottom", 0);
            float cellY = top - sum(heights, 0, cell.row) - cell.number("spaceTop", 0) - cellHeight;
            actor.height = cell.get("fillY") != null ? cellHeight : Math.min(cell.prefHeight(), cellHeight);
            int align = (int) cell.number("align", 1);
            actor.x = (align & 8) != 0 ? cellX : (align & 16) != 0 ? cellX + cellWidth - actor.width : cellX + (cellWidth - actor.width) / 2;
            actor.y = (align & 4) != 0 ? cellY : (align & 2) != 0 ? cellY + cellHeight - actor.height : cellY + (cellHeight - actor.height) / 2;
        }
        super.layout();
    }

    private static float sum(float[] sizes, int from, int to) {
        float sum = 0;
        for (int i = from; i < Math.min(to, sizes.length); i++)
            sum += sizes[i];
        return sum;
    }

    private static void share(float[] sizes, boolean[] expanded, float extra) {
        int count = 0;
        for (boolean expand : expanded)
            count += expand ? 1 : 0;
        for (int i = 0; i < sizes.length && extra > 0; i++)
            if (expanded[i])
                sizes[i] += extra / count;
    }

    private float[] columnWidths(float tableWidth) {
        int columns = 0;
        int row = -1;
        int column = 0;
        for (Cell cell : cells) {
            if (cell.row != row)
                column = 0;
            row = cell.row;
            cell.column = column;
            column += cell.span();
            columns = Math.max(columns, column);
        }
        float[] widths = new float[columns];
        boolean[] expanded = new boolean[columns];
        // single-column cells first, then spanning cells share out what they still lack
        for (int pass = 0; pass < 2; pass++) {
            for (Cell cell : cells) {
                int span = cell.span();
                if ((span == 1) != (pass == 0))
                    continue;
                // Spacing counts inside each cell's own width here, so two neighbours' spacings
                // add up and spacing at the table's edge still takes room; in libGDX's table
                // layout, spacing lies only between cells, the larger of the two neighbours'
                // values is used, and none is applied at the edges.
                float need = cell.prefWidth() + cell.number("spaceLeft", 0) + cell.number("spaceRight", 0)
                    - sum(widths, cell.column, cell.column + span);
                for (int i = cell.column; i < cell.column + span; i++) {
                    widths[i] += Math.max(0, need) / span;
                    expanded[i] |= cell.get("expandX") != null;
                }
            }
        }
        share(widths, expanded, tableWidth - sum(widths, 0, Integer.MAX_VALUE));
        return widths;
    }

    private static float cellWidth(Cell cell, float[] widths) {
        return sum(widths, cell.column, cell.column + cell.span()) - cell.number("spaceLeft", 0) - cell.number("spaceRight", 0);
    }

    /** Also gives each cell's actor its width, which a wrapping label's height depends on. */
    private float[] rowHeights(float[] widths, float tableHeight) {
        float[] heights = new float[cells.isEmpty() ? 0 : cells.get(cells.size() - 1).row + 1];
        boolean[] expanded = new boolean[heights.length];
        for (Cell cell : cells) {
            float cellWidth = cellWidth(cell, widths);
            cell.actor.width = cell.get("fillX") != null ? cellWidth : Math.min(cell.prefWidth(), cellWidth);
            float need = cell.prefHeight() + cell.number("spaceTop", 0) + cell.number("spaceBottom", 0);
            heights[cell.row] = Math.max(heights[cell.row], need);
            expanded[cell.row] |= cell.get("expandY") != null;
        }
        share(heights, expanded, tableHeight - sum(heights, 0, Integer.MAX_VALUE));
        return heights;
    }
}
