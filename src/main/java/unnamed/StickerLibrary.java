/*
 * Holds static lists of mipmap resource IDs grouped into six sets, plus a registry of StickerItem
 * objects and a derived item list. loadResourceIds fills the six sets in a fixed order.
 * markSelected then turns one ID list into StickerItem entries, flagging each ID that also appears
 * in itemRegistry. All state is static, so each call edits lists that every caller shares.
 * itemRegistry is never filled or cleared in this class; only markSelected reads it.
 */
package unnamed;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import java.util.ArrayList;

public class StickerLibrary {
    /**
     * Items compared against in markSelected; an ID found here makes the new StickerItem get true
     * as its second argument.
     */
    public static ArrayList<StickerItem> itemRegistry = new ArrayList<>();

    /**
     * Six ID sets rebuilt by loadResourceIds; each holds R.mipmap integer IDs in the order they
     * are added.
     */
    public static ArrayList<Integer> firstSetIds = new ArrayList<>();
    public static ArrayList<Integer> secondSetIds = new ArrayList<>();
    public static ArrayList<Integer> thirdSetIds = new ArrayList<>();
    public static ArrayList<Integer> fourthSetIds = new ArrayList<>();
    public static ArrayList<Integer> helloIds = new ArrayList<>();
    public static ArrayList<Integer> sampleIds = new ArrayList<>();
    /**
     * Output of markSelected: one StickerItem per ID of the last list passed in, in that list's
     * order.
     */
    public static ArrayList<StickerItem> itemList = new ArrayList<>();

    /**
     * Flag shared by the markSelected iterations; it is reset to false after each item, so it is
     * false between calls.
     */
    public static boolean matched = false;

    /**
     * Rebuilds all six ID sets and empties itemList; calling it twice gives the same contents, not
     * duplicates, because each list starts new.
     */
    public static void loadResourceIds() {

        // Clearing first also empties the old list objects, so any code still holding a reference
        // to an old set or to itemList sees it empty rather than stale.
        firstSetIds.clear();
        secondSetIds.clear();
        thirdSetIds.clear();
        fourthSetIds.clear();
        helloIds.clear();
        sampleIds.clear();
        itemList.clear();

        // Fresh lists are then assigned, so references read after this call point at the new
        // contents.
        firstSetIds = new ArrayList<>();
        secondSetIds = new ArrayList<>();
        thirdSetIds = new ArrayList<>();
        fourthSetIds = new ArrayList<>();
        helloIds = new ArrayList<>();
        sampleIds = new ArrayList<>();
        itemList = new ArrayList<>();
        // First set: 30 IDs, a1 to a30.
        firstSetIds.add(R.mipmap.a1);
        firstSetIds.add(R.mipmap.a2);
        firstSetIds.add(R.mipmap.a3);
        firstSetIds.add(R.mipmap.a4);
        firstSetIds.add(R.mipmap.a5);
        firstSetIds.add(R.mipmap.a6);
        firstSetIds.add(R.mipmap.a7);
        firstSetIds.add(R.mipmap.a8);
        firstSetIds.add(R.mipmap.a9);
        firstSetIds.add(R.mipmap.a10);
        firstSetIds.add(R.mipmap.a11);
        firstSetIds.add(R.mipmap.a12);
        firstSetIds.add(R.mipmap.a13);
        firstSetIds.add(R.mipmap.a14);
        firstSetIds.add(R.mipmap.a15);
        firstSetIds.add(R.mipmap.a16);
        firstSetIds.add(R.mipmap.a17);
        firstSetIds.add(R.mipmap.a18);
        firstSetIds.add(R.mipmap.a19);
        firstSetIds.add(R.mipmap.a20);
        firstSetIds.add(R.mipmap.a21);
        firstSetIds.add(R.mipmap.a22);
        firstSetIds.add(R.mipmap.a23);
        firstSetIds.add(R.mipmap.a24);
        firstSetIds.add(R.mipmap.a25);
        firstSetIds.add(R.mipmap.a26);
        firstSetIds.add(R.mipmap.a27);
        firstSetIds.add(R.mipmap.a28);
        firstSetIds.add(R.mipmap.a29);
        firstSetIds.add(R.mipmap.a30);

        // Second set: 30 IDs, r1 to r25 followed by a26 to a30.
        secondSetIds.add(R.mipmap.r1);
        secondSetIds.add(R.mipmap.r2);
        secondSetIds.add(R.mipmap.r3);
        secondSetIds.add(R.mipmap.r4);
        secondSetIds.add(R.mipmap.r5);
        secondSetIds.add(R.mipmap.r6);
        secondSetIds.add(R.mipmap.r7);
        secondSetIds.add(R.mipmap.r8);
        secondSetIds.add(R.mipmap.r9);
        secondSetIds.add(R.mipmap.r10);
        secondSetIds.add(R.mipmap.r11);
        secondSetIds.add(R.mipmap.r12);
        secondSetIds.add(R.mipmap.r13);
        secondSetIds.add(R.mipmap.r14);
        secondSetIds.add(R.mipmap.r15);
        secondSetIds.add(R.mipmap.r16);
        secondSetIds.add(R.mipmap.r17);
        secondSetIds.add(R.mipmap.r18);
        secondSetIds.add(R.mipmap.r19);
        secondSetIds.add(R.mipmap.r20);
        secondSetIds.add(R.mipmap.r21);
        secondSetIds.add(R.mipmap.r22);
        secondSetIds.add(R.mipmap.r23);
        secondSetIds.add(R.mipmap.r24);
        secondSetIds.add(R.mipmap.r25);
        secondSetIds.add(R.mipmap.a26);
        secondSetIds.add(R.mipmap.a27);
        secondSetIds.add(R.mipmap.a28);
        secondSetIds.add(R.mipmap.a29);
        secondSetIds.add(R.mipmap.a30);

        // Third set: 28 IDs, e1 to e28.
        thirdSetIds.add(R.mipmap.e1);
        thirdSetIds.add(R.mipmap.e2);
        thirdSetIds.add(R.mipmap.e3);
        thirdSetIds.add(R.mipmap.e4);
        thirdSetIds.add(R.mipmap.e5);
        thirdSetIds.add(R.mipmap.e6);
        thirdSetIds.add(R.mipmap.e7);
        thirdSetIds.add(R.mipmap.e8);
        thirdSetIds.add(R.mipmap.e9);
        thirdSetIds.add(R.mipmap.e10);
        thirdSetIds.add(R.mipmap.e11);
        thirdSetIds.add(R.mipmap.e12);
        thirdSetIds.add(R.mipmap.e13);
        thirdSetIds.add(R.mipmap.e14);
        thirdSetIds.add(R.mipmap.e15);
        thirdSetIds.add(R.mipmap.e16);
        thirdSetIds.add(R.mipmap.e17);
        thirdSetIds.add(R.mipmap.e18);
        thirdSetIds.add(R.mipmap.e19);
        thirdSetIds.add(R.mipmap.e20);
        thirdSetIds.add(R.mipmap.e21);
        thirdSetIds.add(R.mipmap.e22);
        thirdSetIds.add(R.mipmap.e23);
        thirdSetIds.add(R.mipmap.e24);
        thirdSetIds.add(R.mipmap.e25);
        thirdSetIds.add(R.mipmap.e26);
        thirdSetIds.add(R.mipmap.e27);
        thirdSetIds.add(R.mipmap.e28);

        // Fourth set: 50 IDs, b1 to b50.
        fourthSetIds.add(R.mipmap.b1);
        fourthSetIds.add(R.mipmap.b2);
        fourthSetIds.add(R.mipmap.b3);
        fourthSetIds.add(R.mipmap.b4);
        fourthSetIds.add(R.mipmap.b5);
        fourthSetIds.add(R.mipmap.b6);
        fourthSetIds.add(R.mipmap.b7);
        fourthSetIds.add(R.mipmap.b8);
        fourthSetIds.add(R.mipmap.b9);
        fourthSetIds.add(R.mipmap.b10);
        fourthSetIds.add(R.mipmap.b11);
        fourthSetIds.add(R.mipmap.b12);
        fourthSetIds.add(R.mipmap.b13);
        fourthSetIds.add(R.mipmap.b14);
        fourthSetIds.add(R.mipmap.b15);
        fourthSetIds.add(R.mipmap.b16);
        fourthSetIds.add(R.mipmap.b17);
        fourthSetIds.add(R.mipmap.b18);
        fourthSetIds.add(R.mipmap.b19);
        fourthSetIds.add(R.mipmap.b20);
        fourthSetIds.add(R.mipmap.b21);
        fourthSetIds.add(R.mipmap.b22);
        fourthSetIds.add(R.mipmap.b23);
        fourthSetIds.add(R.mipmap.b24);
        fourthSetIds.add(R.mipmap.b25);
        fourthSetIds.add(R.mipmap.b26);
        fourthSetIds.add(R.mipmap.b27);
        fourthSetIds.add(R.mipmap.b28);
        fourthSetIds.add(R.mipmap.b29);
        fourthSetIds.add(R.mipmap.b30);
        fourthSetIds.add(R.mipmap.b31);
        fourthSetIds.add(R.mipmap.b32);
        fourthSetIds.add(R.mipmap.b33);
        fourthSetIds.add(R.mipmap.b34);
        fourthSetIds.add(R.mipmap.b35);
        fourthSetIds.add(R.mipmap.b36);
        fourthSetIds.add(R.mipmap.b37);
        fourthSetIds.add(R.mipmap.b38);
        fourthSetIds.add(R.mipmap.b39);
        fourthSetIds.add(R.mipmap.b40);
        fourthSetIds.add(R.mipmap.b41);
        fourthSetIds.add(R.mipmap.b42);
        fourthSetIds.add(R.mipmap.b43);
        fourthSetIds.add(R.mipmap.b44);
        fourthSetIds.add(R.mipmap.b45);
        fourthSetIds.add(R.mipmap.b46);
        fourthSetIds.add(R.mipmap.b47);
        fourthSetIds.add(R.mipmap.b48);
        fourthSetIds.add(R.mipmap.b49);
        fourthSetIds.add(R.mipmap.b50);

        // helloIds: 20 IDs, hello_1 to hello_20.
        helloIds.add(R.mipmap.hello_1);
        helloIds.add(R.mipmap.hello_2);
        helloIds.add(R.mipmap.hello_3);
        helloIds.add(R.mipmap.hello_4);
        helloIds.add(R.mipmap.hello_5);
        helloIds.add(R.mipmap.hello_6);
        helloIds.add(R.mipmap.hello_7);
        helloIds.add(R.mipmap.hello_8);
        helloIds.add(R.mipmap.hello_9);
        helloIds.add(R.mipmap.hello_10);
        helloIds.add(R.mipmap.hello_11);
        helloIds.add(R.mipmap.hello_12);
        helloIds.add(R.mipmap.hello_13);
        helloIds.add(R.mipmap.hello_14);
        helloIds.add(R.mipmap.hello_15);
        helloIds.add(R.mipmap.hello_16);
        helloIds.add(R.mipmap.hello_17);
        helloIds.add(R.mipmap.hello_18);
        helloIds.add(R.mipmap.hello_19);
        helloIds.add(R.mipmap.hello_20);

        // sampleIds: 25 IDs, s2_1 to s2_25; markSelected keeps this order when given this list.
        sampleIds.add(R.mipmap.s2_1);
        sampleIds.add(R.mipmap.s2_2);
        sampleIds.add(R.mipmap.s2_3);
        sampleIds.add(R.mipmap.s2_4);
        sampleIds.add(R.mipmap.s2_5);
        sampleIds.add(R.mipmap.s2_6);
        sampleIds.add(R.mipmap.s2_7);
        sampleIds.add(R.mipmap.s2_8);
        sampleIds.add(R.mipmap.s2_9);
        sampleIds.add(R.mipmap.s2_10);
        sampleIds.add(R.mipmap.s2_11);
        sampleIds.add(R.mipmap.s2_12);
        sampleIds.add(R.mipmap.s2_13);
        sampleIds.add(R.mipmap.s2_14);
        sampleIds.add(R.mipmap.s2_15);
        sampleIds.add(R.mipmap.s2_16);
        sampleIds.add(R.mipmap.s2_17);
        sampleIds.add(R.mipmap.s2_18);
        sampleIds.add(R.mipmap.s2_19);
        sampleIds.add(R.mipmap.s2_20);
        sampleIds.add(R.mipmap.s2_21);
        sampleIds.add(R.mipmap.s2_22);
        sampleIds.add(R.mipmap.s2_23);
        sampleIds.add(R.mipmap.s2_24);
        sampleIds.add(R.mipmap.s2_25);

    }

    /**
     * Rebuilds itemList from target: for each ID it scans the whole registry, then adds
     * StickerItem(id, flag) and resets the flag. Cost is the target size times the registry size;
     * e.g. 30 IDs against 10 registry items makes 300 comparisons. Duplicate IDs in target give
     * duplicate items, and an empty target leaves itemList empty.
     */
    public static void markSelected(ArrayList<Integer> target) {
        itemList.clear();
        for (int i = 0; i < target.size(); i++) {
            // There is no break on a match, so the scan always covers the full registry; later
            // matches only set the flag again.
            for (int j = 0; j < itemRegistry.size(); j++) {
                StickerItem item = itemRegistry.get(j);
                // Integer.equals compares by numeric value, not by reference.
                if (target.get(i).equals(item.getResourceId())) {
                    matched = true;
                }
            }
            // The flag records whether any registry item had this ID; e.g. an ID present in the
            // registry gives true and an absent one gives false.
            itemList.add(new StickerItem(target.get(i),
                    matched));
            // Reset so that a match for one ID does not carry over to the next.
            matched = false;

        }

    }
}
