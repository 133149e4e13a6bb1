package app.helpers;

import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import b2.a0_2;

import j0.t_2;

import t2.d3_2;
import t2.h7;
import t2.s7;

public class FrameUtil {
    public static a0_2 createSpec(int materialType) {
        switch (materialType) {
            case SHAPE_NONE:  return new w3.h_2();
            case SHAPE_MATERIAL:      return new w3.d_2();

            // Unknown types fall back to the same spec as SHAPE_NONE.
            default:        return new w3.h_2();
        }
    }

    public static boolean isValidFrameHeader(
            h7 riffChunk,
            t2.b_2 streamInfo,
            int oggPacketType,
            d3_2 metadata) {
        // The position is taken before any header read. The checksum below spans every byte read
        // from here on, so keep the parse, block size and sample rate reads in their current
        // order.
        int headerPosition = riffChunk.o();
        long header = riffChunk.H();
        long fullOggPacketType = header >>> 16;
        if (fullOggPacketType != oggPacketType) {
            return false;
        }
        // The lowest bit of the matched value selects variable block size.
        boolean variableBlockSize = ((fullOggPacketType & 1) == 1);

        int blockSizeBits = (int) ((header >> 12) & 0xF);
        int sampleRateBits = (int) ((header >> 8) & 0xF);
        int channelAssignmentBits = (int) ((header >> 4) & 0xF);
        int sampleSizeBits = (int) ((header >> 1) & 0x7);
        // Channel bits 0..7 must equal g - 1, and 8..10 pass only when g is 2; 11..15 always fail.
        // A sample size of 0 skips that check, and bit 0 must be clear.
        if (!(channelAssignmentBits <= 7
                        ? channelAssignmentBits == (streamInfo.g - 1)
                        : (channelAssignmentBits <= 10 && streamInfo.g == 2))
                || (sampleSizeBits != 0 && sampleSizeBits != streamInfo.i)
                || (header & 0x1) == 1) {
            return false;
        }

        if (!parseFrameValue(riffChunk, streamInfo, variableBlockSize, metadata)) {
            return false;
        }

        int blockSize = readBlockSize(riffChunk, blockSizeBits);
        // Code 0 yields -1 and is rejected, as is any size above b.
        if (blockSize == -1 || blockSize > streamInfo.b) {
            return false;
        }

        int expectedSampleRate = streamInfo.e;
        if (sampleRateBits != 0) {
            // Codes 1..11 must equal f directly and 15 is rejected. For 14 the read value is
            // scaled by ten, e.g. 4410 becomes 44100.
            if (sampleRateBits <= 11) {
                if (sampleRateBits != streamInfo.f) {
                    return false;
                }
            } else if (sampleRateBits == 12) {
                if (riffChunk.A() * 1000 != expectedSampleRate) {
                    return false;
                }
            } else if (sampleRateBits <= 14) {
                int sampleRate = riffChunk.B();
                if (sampleRateBits == 14) {
                    sampleRate *= 10;
                }
                if (sampleRate != expectedSampleRate) {
                    return false;
                }
            } else {
                return false;
            }
        }

        int frameCrc = riffChunk.A();
        // CRC-8 over the header bytes, excluding the CRC byte itself
        int end = riffChunk.o() - 1;
        byte[] data = riffChunk.b;
        int actualCrc = 0;
        for (int position = headerPosition; position < end; position++) {
            actualCrc = s7.k[actualCrc ^ (data[position] & 0xFF)];
        }

        return frameCrc == actualCrc;
    }

    /**
     * Worked values: 1→192, 2→576, 5→4608, 8→256, 15→32768. Codes 6 and 7 read the size minus one,
     * and 0 gives -1.
     */
    public static int readBlockSize(h7 scratch, int blockSizeBits) {
        switch (blockSizeBits) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeBits - 2);
            case 6:
                return (scratch.A() + 1);
            case 7:
                return (scratch.B() + 1);
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeBits - 8);
            default:
                return -1;
        }
    }

    public static boolean parseFrameValue(
            h7 riffChunk, t2.b_2 streamInfo, boolean isVariableSize, d3_2 metadata) {
        long parsedVal;
        try {
            parsedVal = riffChunk.h();
        } catch (NumberFormatException e) {
            return false;
        }
        // With fixed sizes the value counts blocks, e.g. 10 × b 4096 = 40960.
        long expectedVal =
                isVariableSize ? parsedVal : parsedVal * streamInfo.b;

        metadata.a = expectedVal;
        return true;
    }

    public static void setElevationOffset(View view, float elevation) {
        Drawable bg = view.getBackground();
        if (bg instanceof w3.f_2) {
            w3.f_2 drawable = (w3.f_2) bg;
            w3.f_2.b_2 state = drawable.e;
            // w() runs only when the value actually changes.
            if (state.o != elevation) {
                state.o = elevation;
                drawable.w();
            }
        }
    }

    public static void updateParentOffset(View view, w3.f_2 drawable) {
        o3.a_2 overlay = drawable.e.b;
        boolean expand = overlay != null && overlay.a;
        if (expand) {
            float parentOffset = 0;
            ViewParent parent = view.getParent();
            // Sums over every View ancestor and stops at the first parent that is not a View.
            while (parent instanceof View) {
                View parentView = (View) parent;
                parentOffset += t_2.m(parentView);
                parent = parentView.getParent();
            }
            w3.f_2.b_2 state = drawable.e;
            if (state.n != parentOffset) {
                state.n = parentOffset;
                drawable.w();
            }
        }
    }

    public static void beginTrace(String message) {
        // android.os.Trace needs API 18. Begin and end use the same check so that sections stay
        // paired.
        if (s7.a >= 18) {
            Trace.beginSection(message);
        }
    }

    public static void endTrace() {
        if (s7.a >= 18) {
            Trace.endSection();
        }
    }

    private static final int SHAPE_MATERIAL = 1;
    private static final int SHAPE_NONE = 0;
}
