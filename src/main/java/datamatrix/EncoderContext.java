/*
 * Holds the state of one Data Matrix encoding pass. It keeps the message as ISO-8859-1 characters,
 * the codeword buffer, the read position and the symbol size chosen for the current codeword
 * count. Encoders read characters with getCurrentChar, advance pos, append codewords and then call
 * updateSymbolInfoForCodewords.
 */
package datamatrix;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final String message;

    public final StringBuilder codewords;

    public int pos;

    /**
     * Count of trailing message characters that hasMoreCharacters and getRemainingCharacters
     * exclude; e.g. length 10, skipAtEnd 2 and pos 5 leave 3 remaining.
     */
    public int skipAtEnd;

    public SymbolShapeHint shape;
    /**
     * -1 means no mode switch has been requested; encoders set it to ask for another mode.
     */
    public int newEncoding;
    public Dimension minSize;
    public Dimension maxSize;

    public EncoderContext(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int index = 0; index < length; index++) {
            char ch = (char) (bytes[index] & 255);
            // A '?' that is not in the input marks a character outside ISO-8859-1.
            if (ch == '?' && str.charAt(index) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(str.length());
        this.newEncoding = -1;
    }

    public SymbolInfo symbolInfo;

    public void updateSymbolInfo(int dataCodewords) {
        // The lookup is redone only when there is none yet or dataCodewords exceeds its data capacity;
        // a smaller count keeps the current one.
        if (this.symbolInfo == null || dataCodewords > this.symbolInfo.getDataCapacity()) {
            // With the last argument true, lookup throws when no symbol fits the count within the
            // shape and size bounds.
            this.symbolInfo = SymbolInfo.lookup(dataCodewords, this.shape, this.minSize, this.maxSize, true);
        }
    }

    public void updateSymbolInfoForCodewords() {
        updateSymbolInfo(getCodewordCount());
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public char getCurrentChar() {
        return this.message.charAt(this.pos);
    }

    public int getRemainingCharacters() {
        return this.message.length() - this.skipAtEnd - this.pos;
    }

    public boolean hasMoreCharacters() {
        return this.pos < this.message.length() - this.skipAtEnd;
    }
}
