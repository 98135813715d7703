/*
 * Node holding children in an array with initial capacity 4, of which only the first childCount
 * slots count. Dispatch makes two full passes, so every child is passed to s8Var.a before any
 * child goes to u6.b.
 */
package unnamed;

import java.util.ArrayList;

public class CompositeNode extends x7 implements a8 {
    public int childCount = 0;
    public x7[] children = new x7[4];

    @Override
    public void a(y7 y7Var) {
    }

    public void dispatchToChildren(ArrayList<s8> arrayList, int i, s8 s8Var) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            s8Var.a(this.children[i2]);
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            u6.b(this.children[i3], i, arrayList, s8Var);
        }
    }
}
