// Stand-in for a flatbuffer table view (the emoji font's metadata): table position, vtable position, vtable size, buffer.
package G;

import java.nio.ByteBuffer;

public class b_2 {
    public int a;
    public int b;
    public int c;
    public ByteBuffer d;
}
