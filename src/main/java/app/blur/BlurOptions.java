package app.blur;

/**
 * How BlurUtil blurs: the size to blur at, the blur radius, the scale-down factor and a colour
 * drawn over the picture (0 for none).
 */
public class BlurOptions {
    public int width, height;
    public int radius = 25;
    public int sampling = 1;
    public int color = 0;
}
