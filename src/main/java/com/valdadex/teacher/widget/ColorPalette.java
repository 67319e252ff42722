package com.valdadex.teacher.widget;

/**
 * Colours for the letter avatars of the phone book: the same name always gets the same colour.
 */
public class ColorPalette {

    public static final ColorPalette DEFAULT = new ColorPalette(new int[]{
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6,
            0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFFB74D, 0xFFA1887F});

    private final int[] colors;

    private ColorPalette(int[] colors) {
        this.colors = colors;
    }

    public int colorFor(String key) {
        if (key == null) {
            return colors[0];
        }
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
