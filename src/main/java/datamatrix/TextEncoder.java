package datamatrix;

import l6.e_2;

public final class TextEncoder extends e_2 {
    @Override
    public int e(char c, StringBuilder sb) {
        char value;
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'a' && c <= 'z') {
            sb.append((char) ((c - 'a') + 14));
            return 1;
        } else if (c < ' ') {
            sb.append('\u0000');
            value = c;
        } else if (c <= '/') {
            sb.append('\u0001');
            value = (char) (c - '!');
        } else if (c <= '@') {
            sb.append('\u0001');
            value = (char) ((c - ':') + 15);
        } else if (c >= '[' && c <= '_') {
            sb.append('\u0001');
            value = (char) ((c - '[') + 22);
        } else if (c == '`') {
            sb.append('\u0002');
            value = 0;
        } else if (c <= 'Z') {
            sb.append('\u0002');
            value = (char) ((c - 'A') + 1);
        } else if (c <= 127) {
            sb.append('\u0002');
            value = (char) ((c - '{') + 27);
        } else {
            sb.append("\u0001\u001e");
            return e((char) (c - 128), sb) + 2;
        }
        sb.append(value);
        return 2;
    }

    @Override
    public int g() {
        return 2;
    }
}
