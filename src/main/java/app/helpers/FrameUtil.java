/*
 * Static helpers for four jobs: mapping a CornerFamily constant to a corner treatment, validating
 * a FLAC frame header, pushing elevation values into MaterialShapeDrawable backgrounds, and
 * version-guarded trace sections. isValidFrameHeader reads header fields in stream order and hands
 * off to parseFrameValue and readBlockSize. All three advance the same ParsableByteArray, so the
 * order of their calls must follow the byte layout. The class keeps no state.
 */
package app.helpers;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class FrameUtil {
    /**
     * A new treatment object is created on every call.
     */
    public static CornerTreatment createSpec(int cornerFamily) {
        switch (cornerFamily) {
            case CornerFamily.ROUNDED: return new RoundedCornerTreatment();
            case CornerFamily.CUT: return new CutCornerTreatment();

            // Unknown types fall back to the same spec as CornerFamily.ROUNDED.
            default:        return new RoundedCornerTreatment();
        }
    }

    /**
     * Reads one header from the current position and returns false at the first mismatch. On
     * failure the position is left wherever reading stopped, so callers must reposition before
     * trying again. On success sampleNumberHolder holds the number parsed from the header.
     */
    public static boolean isValidFrameHeader(
            ParsableByteArray frame,
            FlacStreamMetadata streamInfo,
            int frameStartMarker,
            SampleNumberHolder sampleNumberHolder) {
        // Saved before any read so the CRC below covers the header from its sync bytes onward.
        int headerPosition = frame.getPosition();
        long header = frame.readUnsignedInt();
        // The upper 16 bits carry the sync code together with the blocking-strategy bit, so
        // frameStartMarker must include that bit; its low bit then selects variable or fixed block
        // size.
        long startMarker = header >>> 16;
        if (startMarker != frameStartMarker) {
            return false;
        }
        boolean variableBlockSize = ((startMarker & 1) == 1);

        // Example: header 0xFFF8C912 gives startMarker 0xFFF8 (fixed sizes), block-size code 12,
        // sample-rate code 9, channel code 1, sample-size code 1 and reserved bit 0.
        int blockSizeBits = (int) ((header >> 12) & 0xF);
        int sampleRateBits = (int) ((header >> 8) & 0xF);
        int channelAssignmentBits = (int) ((header >> 4) & 0xF);
        int sampleSizeBits = (int) ((header >> 1) & 0x7);
        // Channel bits 0..7 must equal channels - 1, and 8..10 pass only with 2 channels; 11..15 fail.
        // A sample size of 0 skips that check, and bit 0 must be clear.
        if (!(channelAssignmentBits <= 7
                        ? channelAssignmentBits == (streamInfo.channels - 1)
                        : (channelAssignmentBits <= 10 && streamInfo.channels == 2))
                || (sampleSizeBits != 0 && sampleSizeBits != streamInfo.bitsPerSampleLookupKey)
                || (header & 0x1) == 1) {
            return false;
        }

        // Runs before readBlockSize because the coded number comes before the optional block-size
        // and sample-rate bytes.
        if (!parseFrameValue(frame, streamInfo, variableBlockSize, sampleNumberHolder)) {
            return false;
        }

        // Codes 6 and 7 consume extra bytes here, which must happen before any sample-rate bytes
        // are read.
        int blockSize = readBlockSize(frame, blockSizeBits);
        // Code 0 yields -1 and is rejected, as is any size above maxBlockSizeSamples.
        if (blockSize == -1 || blockSize > streamInfo.maxBlockSizeSamples) {
            return false;
        }

        int expectedSampleRate = streamInfo.sampleRate;
        if (sampleRateBits != 0) {
            // Codes 1..11 must equal sampleRateLookupKey directly and 15 is rejected. For 14 the
            // read value is scaled by ten, e.g. 4410 becomes 44100.
            if (sampleRateBits <= 11) {
                if (sampleRateBits != streamInfo.sampleRateLookupKey) {
                    return false;
                }
            } else if (sampleRateBits == 12) {
                // Code 12 stores kHz in one byte, e.g. 44 is checked against 44000.
                if (frame.readUnsignedByte() * 1000 != expectedSampleRate) {
                    return false;
                }
            } else if (sampleRateBits <= 14) {
                // Codes 13 and 14 read a 16-bit value, taken as Hz for 13 and as tens of Hz for
                // 14.
                int sampleRate = frame.readUnsignedShort();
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

        int frameCrc = frame.readUnsignedByte();
        // CRC-8 over the header bytes, excluding the CRC byte itself
        int end = frame.getPosition() - 1;
        byte[] data = frame.getData();
        int actualCrc = Util.crc8(data, headerPosition, end, 0);

        return frameCrc == actualCrc;
    }

    /**
     * Maps the 4-bit code to a sample count, e.g. code 3 gives 1152 and code 12 gives 4096. Codes
     * 6 and 7 read one or two bytes that hold the size minus one, so a byte of 255 gives 256.
     */
    public static int readBlockSize(ParsableByteArray scratch, int blockSizeBits) {
        switch (blockSizeBits) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeBits - 2);
            case 6:
                return (scratch.readUnsignedByte() + 1);
            case 7:
                return (scratch.readUnsignedShort() + 1);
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

    /**
     * A malformed coded number surfaces as NumberFormatException and gives false without touching
     * sampleNumberHolder.
     */
    public static boolean parseFrameValue(
            ParsableByteArray frame, FlacStreamMetadata streamInfo, boolean isVariableSize, SampleNumberHolder sampleNumberHolder) {
        long parsedVal;
        try {
            parsedVal = frame.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        // With fixed sizes the value counts blocks, e.g. 10 × maxBlockSizeSamples 4096 = 40960.
        long sampleNumber =
                isVariableSize ? parsedVal : parsedVal * streamInfo.maxBlockSizeSamples;

        sampleNumberHolder.sampleNumber = sampleNumber;
        return true;
    }

    /**
     * A background that is not a MaterialShapeDrawable, including null, is left alone.
     */
    public static void setElevationOffset(View view, float elevation) {
        Drawable bg = view.getBackground();
        if (bg instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) bg;
            // The drawable is updated only when the value actually changes.
            if (drawable.getElevation() != elevation) {
                drawable.setElevation(elevation);
            }
        }
    }

    /**
     * Sums ViewCompat elevation over every ancestor that is a View and stops at the first parent
     * that isn't, e.g. parents at 4 and 2 give 6. Nothing is done while the overlay is disabled.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable drawable) {
        boolean expand = drawable.isElevationOverlayEnabled();
        if (expand) {
            float parentOffset = 0;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                parentOffset += ViewCompat.getElevation(parentView);
                parent = parentView.getParent();
            }
            if (drawable.getParentAbsoluteElevation() != parentOffset) {
                drawable.setParentAbsoluteElevation(parentOffset);
            }
        }
    }

    /**
     * Trace sections exist only from API 18, and below that both methods do nothing. Each
     * beginTrace must be matched by an endTrace on the same thread, and the shared version guard
     * keeps the pair balanced.
     */
    public static void beginTrace(String message) {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(message);
        }
    }

    public static void endTrace() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }
}
