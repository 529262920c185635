package d9;

import datamatrix.EncoderContext;

import app.analytics.e0_2;

import l6.e_2;

public final class i_2 extends e_2 {
    @Override
    public int e(char c, StringBuilder sb) {
        char value;
        if (c == '\r') {
            value = '\u0000';
        } else if (c == ' ') {
            value = '\u0003';
        } else if (c == '*') {
            sb.append('\u0001');
            return 1;
        } else if (c == '>') {
            value = '\u0002';
        } else if (c >= '0' && c <= '9') {
            value = (char) ((c - '0') + 4);
        } else if (c >= 'A' && c <= 'Z') {
            value = (char) ((c - 'A') + 14);
        } else {
            e0_2.p(c);
            throw null;
        }
        sb.append(value);
        return 1;
    }

    @Override
    public void d(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        while (encoderContext.hasMoreCharacters()) {
            char currentChar = encoderContext.getCurrentChar();
            encoderContext.pos++;
            e(currentChar, sb);
            if (sb.length() % 3 == 0) {
                e_2.i(encoderContext, sb);
                // Switch to mode 0 once the next mode is no longer 3.
                if (e0_2.v(encoderContext.message, encoderContext.pos, 3) != 3) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
        }
        h(encoderContext, sb);
    }

    @Override
    public int g() {
        return 3;
    }

    @Override
    public void h(EncoderContext encoderContext, StringBuilder sb) {
        encoderContext.updateSymbolInfoForCodewords();
        int available = encoderContext.symbolInfo.b - encoderContext.getCodewordCount();
        int length = sb.length();
        encoderContext.pos -= length;
        if (encoderContext.getRemainingCharacters() > 1 || available > 1 || encoderContext.getRemainingCharacters() != available) {
            encoderContext.codewords.append((char) 254);
        }
        if (encoderContext.newEncoding < 0) {
            encoderContext.newEncoding = 0;
        }
    }
}
