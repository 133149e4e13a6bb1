/*
 * Checks FrameUtil under Robolectric. It covers FLAC frame header validation and block size
 * decoding against one stream description, the choice of Material corner treatment, elevation
 * updates on shape drawables, and paired trace sections. The frame helper builds headers byte by
 * byte and computes the CRC-8 over every byte before the last one, so any byte changed after
 * building also breaks the checksum.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Trace;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class FrameUtilTest {

    /**
     * The two FLAC sync markers differ only in the blocking-strategy bit: with fixed blocks the
     * header codes a frame number, and with variable blocks it codes a sample number.
     */
    static final int FIXED = 0xFFF8;
    static final int VARIABLE = 0xFFF9;

    /** 4096-sample blocks at most, 44.1 kHz, 2 channels, 16 bits. */
    static final FlacStreamMetadata STREAM =
            new FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 0, new ArrayList<>(), new ArrayList<>());

    /** A frame header: marker, block size and sample rate codes, channel and sample size codes, rest, then its CRC-8. */
    static ParsableByteArray frame(int marker, int blockSize, int sampleRate, int channels, int sampleSize, int... rest) {
        // The array holds four header bytes, then the coded number and any extra bytes from rest,
        // then one byte left for the CRC.
        byte[] data = new byte[5 + rest.length];
        data[0] = (byte) (marker >> 8);
        data[1] = (byte) marker;
        // The block size code goes in the high nibble of the third byte and the sample rate code
        // in its low nibble.
        data[2] = (byte) (blockSize << 4 | sampleRate);
        // The channel code goes in the high nibble and the sample size code in bits 3 to 1; bit 0
        // is the reserved bit and is left clear.
        data[3] = (byte) (channels << 4 | sampleSize << 1);
        for (int i = 0; i < rest.length; i++) {
            data[4 + i] = (byte) rest[i];
        }
        data[data.length - 1] = (byte) Util.crc8(data, 0, data.length - 1, 0);
        return new ParsableByteArray(data);
    }

    static boolean valid(ParsableByteArray frame, int marker, SampleNumberHolder holder) {
        return FrameUtil.isValidFrameHeader(frame, STREAM, marker, holder);
    }

    static boolean valid(ParsableByteArray frame) {
        return valid(frame, FIXED, new SampleNumberHolder());
    }

    @Test
    public void aValidHeaderGivesItsSampleNumber() {
        SampleNumberHolder holder = new SampleNumberHolder();
        // Block size 4096 (code 12), 44.1 kHz (code 9), stereo (1), 16 bits (4), frame 10.
        assertTrue(valid(frame(FIXED, 12, 9, 1, 4, 10), FIXED, holder));
        // A fixed-size frame numbered 10 starts at 10 times the block size of 4096, which is
        // 40960.
        assertEquals(10 * 4096, holder.sampleNumber);
        // Variable block size: the number counts samples; 1000 is UTF-8 coded in two bytes.
        assertTrue(valid(frame(VARIABLE, 12, 9, 1, 4, 0xCF, 0xA8), VARIABLE, holder));
        // 1000 is 0x3E8, and split into 5 and 6 bits behind the UTF-8 prefixes it becomes 0xCF,
        // 0xA8.
        assertEquals(1000, holder.sampleNumber);
    }

    @Test
    public void headersAreRefusedForEachReason() {
        // The marker found in the data must match the one expected.
        assertFalse("marker", valid(frame(FIXED, 12, 9, 1, 4, 10), VARIABLE, new SampleNumberHolder()));
        // Channel code 2 means three channels, not the stream's two.
        assertFalse("channels", valid(frame(FIXED, 12, 9, 2, 4, 10)));
        assertTrue("left/side stereo", valid(frame(FIXED, 12, 9, 8, 4, 10)));
        // Codes 8 to 10 are the two-channel stereo modes, and 11 and up are reserved.
        assertFalse("reserved channels", valid(frame(FIXED, 12, 9, 11, 4, 10)));
        assertTrue("sample size from the stream", valid(frame(FIXED, 12, 9, 1, 0, 10)));
        // Code 0 defers to the stream, while code 6 names a size other than the stream's 16 bits.
        assertFalse("sample size", valid(frame(FIXED, 12, 9, 1, 6, 10)));
        ParsableByteArray reserved = frame(FIXED, 12, 9, 1, 4, 10);
        reserved.getData()[3] |= 1;
        assertFalse("reserved bit", valid(reserved));
        // 0x80 is a UTF-8 continuation byte, so it cannot start a coded number.
        assertFalse("frame number", valid(frame(FIXED, 12, 9, 1, 4, 0x80)));
        assertFalse("block size code 0", valid(frame(FIXED, 0, 9, 1, 4, 10)));
        // Code 13 means 8192 samples, which is above the stream's 4096 maximum.
        assertFalse("block size above the stream's", valid(frame(FIXED, 13, 9, 1, 4, 10)));
        // Code 6 takes the size from one extra byte after the frame number, plus 1, so 191 gives
        // 192.
        assertTrue("block size in a byte", valid(frame(FIXED, 6, 9, 1, 4, 10, 191)));
        // Code 10 is 48 kHz and does not match the stream, while code 0 defers to the stream.
        assertFalse("sample rate code", valid(frame(FIXED, 12, 10, 1, 4, 10)));
        assertTrue("sample rate from the stream", valid(frame(FIXED, 12, 0, 1, 4, 10)));
        // Code 12 reads whole kHz from one byte, and 44 kHz is not 44100 Hz.
        assertFalse("sample rate in kHz", valid(frame(FIXED, 12, 12, 1, 4, 10, 44)));
        // Code 13 reads Hz from two bytes, and code 14 reads tens of Hz, so 4410 times 10 gives
        // 44100.
        assertTrue("sample rate in Hz", valid(frame(FIXED, 12, 13, 1, 4, 10, 44100 >> 8, 44100 & 0xFF)));
        assertTrue("sample rate in tens of Hz", valid(frame(FIXED, 12, 14, 1, 4, 10, 4410 >> 8, 4410 & 0xFF)));
        assertFalse("sample rate code 15", valid(frame(FIXED, 12, 15, 1, 4, 10)));
        ParsableByteArray crc = frame(FIXED, 12, 9, 1, 4, 10);
        // With a one-byte frame number, index 5 is the CRC byte itself.
        crc.getData()[5]++;
        assertFalse("crc", valid(crc));
    }

    @Test
    public void readBlockSizeDecodesEachCode() {
        ParsableByteArray sizes = new ParsableByteArray(new byte[] {(byte) 255, 0x12, 0x34});
        // Code 0 is reserved and gives -1. Codes 1 to 5 need no extra bytes: code 1 gives 192, and
        // codes 2 to 5 give 576 doubled per step, so code 5 gives 576 times 8, which is 4608.
        assertEquals(-1, FrameUtil.readBlockSize(sizes, 0));
        assertEquals(192, FrameUtil.readBlockSize(sizes, 1));
        assertEquals(576, FrameUtil.readBlockSize(sizes, 2));
        assertEquals(4608, FrameUtil.readBlockSize(sizes, 5));
        // Codes 6 and 7 read from the array and advance it: code 6 takes the first byte, 255 plus
        // 1, and code 7 the next two, 0x1234 plus 1. These asserts must therefore stay in this
        // order.
        assertEquals(256, FrameUtil.readBlockSize(sizes, 6));
        assertEquals(0x1234 + 1, FrameUtil.readBlockSize(sizes, 7));
        // Codes 8 to 15 give 256 shifted left by the code minus 8, from 256 up to 32768.
        assertEquals(256, FrameUtil.readBlockSize(sizes, 8));
        assertEquals(32768, FrameUtil.readBlockSize(sizes, 15));
    }

    @Test
    public void createSpecByType() {
        assertTrue(FrameUtil.createSpec(0) instanceof RoundedCornerTreatment);
        assertTrue(FrameUtil.createSpec(1) instanceof CutCornerTreatment);
        // Type 9 is neither 0 nor 1 and falls back to rounded.
        assertTrue(FrameUtil.createSpec(9) instanceof RoundedCornerTreatment);
    }

    @Test
    public void setElevationOffsetChangesOnlyAShapeBackground() {
        View shaped = new View(RuntimeEnvironment.getApplication());
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        shaped.setBackground(drawable);
        // With a MaterialShapeDrawable background, the offset becomes the drawable's elevation.
        FrameUtil.setElevationOffset(shaped, 6f);
        assertEquals(6f, drawable.getElevation(), 0f);

        View plain = new View(RuntimeEnvironment.getApplication());
        plain.setBackground(new ColorDrawable());
        FrameUtil.setElevationOffset(plain, 6f);
        // Any other background is left alone, and the view's own elevation stays 0.
        assertEquals(0f, plain.getElevation(), 0f);
    }

    @Test
    public void updateParentOffsetSumsTheAncestorsWhenTheOverlayIsOn() {
        ContextThemeWrapper dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents);
        FrameLayout outer = new FrameLayout(dark);
        FrameLayout inner = new FrameLayout(dark);
        View view = new View(dark);
        outer.addView(inner);
        inner.addView(view);
        // The ancestor elevations 2 and 3 sum to the 5 expected on the overlay drawable.
        outer.setElevation(2f);
        inner.setElevation(3f);

        MaterialShapeDrawable overlay = MaterialShapeDrawable.createWithElevationOverlay(dark);
        FrameUtil.updateParentOffset(view, overlay);
        assertEquals(5f, overlay.getParentAbsoluteElevation(), 0f);

        // A drawable without the elevation overlay keeps a parent elevation of 0.
        MaterialShapeDrawable plain = new MaterialShapeDrawable();
        FrameUtil.updateParentOffset(view, plain);
        assertEquals(0f, plain.getParentAbsoluteElevation(), 0f);
    }

    @Test
    public void tracesArePaired() {
        // beginTrace pushes a named section and endTrace pops it, so the calls must be paired.
        FrameUtil.beginTrace("frame");
        assertEquals("frame", ShadowTrace.getCurrentSections().peek());
        FrameUtil.endTrace();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
