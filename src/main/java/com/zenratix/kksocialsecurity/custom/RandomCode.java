/*
 * getInstance returns one lazily created, shared RandomCode. Each createBitmap call draws a new
 * 240 by 80 captcha and stores its text in code. getCode therefore reports the text of the most
 * recent bitmap, and returns null before the first call.
 */
package com.zenratix.kksocialsecurity.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a picture captcha: four random letters or digits in random colours and tilts over a few
 * noise lines.
 */
public class RandomCode {

    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static RandomCode sRandomCode;
    private final Random random = new Random();
    private String code;

    public static RandomCode getInstance() {
        if (sRandomCode == null) {
            sRandomCode = new RandomCode();
        }
        return sRandomCode;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text is 48 px, which is 0.6 of the 80 px height.
        paint.setTextSize(HEIGHT * 0.6f);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            char c = CHARS[random.nextInt(CHARS.length)];
            sb.append(c);
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // nextInt(11) gives 0..10, so the skew runs from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // Characters start at x 20, 70, 120 and 170 (20 + i * 50), on a baseline at y 56.
            canvas.drawText(String.valueOf(c), 20 + i * (WIDTH - 40) / 4f, HEIGHT * 0.7f, paint);
        }
        // The text is stored before the noise lines are drawn, and the lines never change it.
        code = sb.toString();
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays within 0..199, so text and lines never get close to the white
        // background.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}
