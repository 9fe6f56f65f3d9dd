/*
 * Robolectric tests for library helpers. They cover shape path building and its shadow operations,
 * image target sizing, the custom tabs binder proxy, the set factory threshold, signature hashing,
 * Google feature checks, stream copying, dialog show callbacks and data binding mapper
 * dependencies. Each test builds its own fakes: an installed package, a local Binder, counting
 * streams. Assertions read back the fields the code under test fills. The shape tests share one
 * builder and one 100 by 80 rectangle, so the builder's fields always reflect the most recent
 * buildPath call.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.os.*;

import androidx.collection.ArraySet;
import androidx.databinding.DataBinderMapper;

import app.remote.*;
import app.shape.*;
import app.target.SizedTarget;
import app.util.*;

import com.google.android.material.shape.RoundedCornerTreatment;

import dialogs.AppDialog;

import java.io.*;
import java.security.MessageDigest;
import java.util.*;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import request.SingleRequest;

import transition.Transition;

/**
 * Legacy graphics uses Robolectric's Java shadows for Path and Region, so the results do not
 * depend on native graphics being present.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LibraryTest {
    /**
     * The Robolectric application, whose package manager is shadowed for the signature and feature
     * tests.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Reused across calls; overlappedEdgePath and the corner and edge transforms are read back
     * after each build.
     */
    private final ShapePathBuilder builder = new ShapePathBuilder();
    /**
     * The shape area: x from 0 to 100, y from 0 to 80.
     */
    private final RectF rect = new RectF(0, 0, 100, 80);

    /**
     * Bounds are computed exactly and then rounded edge by edge to whole pixels, so small float
     * errors still compare equal to integer Rects.
     */
    private static Rect bounds(Path path) {
        RectF b = new RectF();
        path.computeBounds(b, true);
        Rect r = new Rect();
        b.round(r);
        return r;
    }

    /**
     * Builds the shape at scale 1 into the shared rectangle, checks that the path fills the
     * rectangle's bounds, and returns it as a Region so single pixels can be tested with contains.
     */
    private Region build(ShapeAppearanceModel shape, MaterialShapeDrawable.PathListener callback) {
        Path path = new Path();
        builder.buildPath(shape, 1f, rect, callback, path);
        assertEquals(new Rect(0, 0, 100, 80), bounds(path));
        Region region = new Region();
        // The clip region turns the path into pixels inside 0..100 by 0..80.
        region.setPath(path, new Region(0, 0, 100, 80));
        return region;
    }

    @Test
    public void shapePathCutsCornersByRadius() {
        Region round = build(new ShapeAppearanceModel(new RoundedCornerTreatment(), new CornerSize(20)), null);
        // With radius 20, the top-left arc centres on (20,20); (2,2) lies about 25.5 from it, so
        // it is cut away. (97,77) lies about 24 from the bottom-right centre (80,60), so it is cut
        // too.
        assertFalse(round.contains(2, 2) || round.contains(97, 77));
        // (10,10) lies about 14.1 from (20,20), within the radius, so it stays filled.
        assertTrue(round.contains(50, 40) && round.contains(1, 40) && round.contains(10, 10));
        Region square = build(new ShapeAppearanceModel(new RoundedCornerTreatment(), new CornerSize(0)), null);
        // Radius 0 keeps every corner, down to the last pixel at (99,79).
        assertTrue(square.contains(0, 0) && square.contains(99, 79) && square.contains(0, 79));
        // Plain rounded corners never reach into an edge, so no overlap is recorded.
        assertTrue(bounds(builder.overlappedEdgePath).isEmpty());
    }

    @Test
    public void shapePathRecordsShadowOperations() {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        // All eight bits are set first (four corners and four edges), so the empty check below
        // proves that the listener cleared each one.
        drawable.containsIncompatibleShadowOp.set(0, 8);
        build(new ShapeAppearanceModel(new RoundedCornerTreatment(), new CornerSize(20)), new MaterialShapeDrawable.PathListener(drawable));
        assertTrue(drawable.containsIncompatibleShadowOp.isEmpty());
        for (int i = 0; i < 4; i++) {
            // Each recorded shadow operation is a snapshot holding the same transform the builder
            // used for that corner or edge.
            assertEquals(builder.cornerTransforms[i], ((ShapePathSnapshot) drawable.cornerShadowOperation[i]).matrix);
            assertEquals(builder.edgeTransforms[i], ((ShapePathSnapshot) drawable.edgeShadowOperation[i]).matrix);
        }
        Path corner = new Path();
        drawable.cornerShadowOperation[0].applyToPath(new Matrix(), corner);
        // With the identity matrix, corner 0 covers x 80..100 and y 0..20, which is the top-right
        // corner with radius 20.
        assertEquals(new Rect(80, 0, 100, 20), bounds(corner));
    }

    @Test
    public void shapePathSendsEdgeOverlappingCornerThroughOpPath() {
        ShapeAppearanceModel shape = new ShapeAppearanceModel(new RoundedCornerTreatment(), new CornerSize(20));
        // Each edge first steps back to (-20,20) and (-20,-20), into the neighbouring corner's
        // area, and only then runs its length.
        shape.topEdge = shape.rightEdge = shape.bottomEdge = shape.leftEdge = new ShapeAppearanceModel.EdgeTreatment() {
            @Override
            public void getEdgePath(float length, float center, float interpolation, ShapePath p) {
                p.lineTo(-20, 20);
                p.lineTo(-20, -20);
                p.lineTo(length, 0);
            }
        };
        // With clipping off, the overlap is not collected even though the edges cross the corners.
        builder.clipEnabled = false;
        builder.buildPath(shape, 1f, rect, null, new Path());
        assertTrue(bounds(builder.overlappedEdgePath).isEmpty());
        // With clipping on, the same shape leaves a non-empty overlap path.
        builder.clipEnabled = true;
        builder.buildPath(shape, 1f, rect, null, new Path());
        assertFalse(bounds(builder.overlappedEdgePath).isEmpty());
    }

    @Test
    public void sizedTargetAnswersSizeOriginal() {
        SizedTarget<Bitmap> target = new SizedTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap r, Transition<? super Bitmap> t) {
            }

            @Override
            public void onLoadCleared(Drawable d) {
            }
        };
        // The path is never loaded; the request only receives the size the target reports.
        SingleRequest request = new SingleRequest("/nonexistent.png", target);
        target.getSize(request);
        // getSize answers Integer.MIN_VALUE in both dimensions, the value the test name calls size
        // original.
        assertEquals(Integer.MIN_VALUE, request.width);
        assertEquals(Integer.MIN_VALUE, request.height);
    }

    @Test
    public void customTabsProxyTransactsAndRethrows() throws RemoteException {
        List<Object> seen = new ArrayList<>();
        boolean[] fail = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the transaction unless the proxy wrote the expected interface token first.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                seen.add(code);
                // Code 2 (warmup) carries a long; any other code, here 3 (newSession), carries the
                // callback's binder.
                seen.add(code == 2 ? data.readLong() : data.readStrongBinder());
                if (fail[0]) {
                    reply.writeException(new IllegalStateException("x"));
                } else {
                    reply.writeNoException();
                    // Replies 1 for warmup and 0 otherwise, so warmup returns true and newSession
                    // returns false.
                    reply.writeInt(code == 2 ? 1 : 0);
                }
                return true;
            }
        };
        CustomTabsService proxy = new CustomTabsService.Stub.Proxy(service);
        CustomTabsCallback callback = new CustomTabsCallback.Stub() {
        };
        assertTrue(proxy.warmup(7L));
        assertFalse(proxy.newSession(callback));
        // The callback stub is itself the binder that was sent, so the recorded object equals
        // callback.
        assertEquals(List.of(2, 7L, 3, callback), seen);
        // From here on, the reply holds an exception, which the proxy must rethrow with its
        // message unchanged.
        fail[0] = true;
        try {
            proxy.warmup(0L);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("x", e.getMessage());
        }
    }

    @Test
    public void setFactorySwitchesToHashSetAboveThreshold() {
        // Sizes up to 256 stay in an ArraySet; 257 switches to a HashSet.
        assertTrue(SetFactory.createSet(256, false) instanceof ArraySet);
        assertTrue(SetFactory.createSet(257, false) instanceof HashSet);
        // With true, the limit halves: 128 stays an ArraySet and 129 becomes a HashSet.
        assertTrue(SetFactory.createSet(128, true) instanceof ArraySet);
        assertTrue(SetFactory.createSet(129, true) instanceof HashSet);
    }

    /**
     * Installs a fake package with the given signatures and returns the bytes SignatureUtils
     * derives for it.
     */
    private byte[] signatureBytes(String pkg, Signature... signatures) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = signatures;
        shadowOf(ctx.getPackageManager()).installPackage(info);
        return SignatureUtils.getSignatureBytes(ctx, pkg);
    }

    @Test
    public void signatureBytesAreSha1OfSingleSignature() throws Exception {
        byte[] expected = MessageDigest.getInstance("SHA1").digest(new byte[] {1, 2, 3});
        // The hex text 010203 becomes the bytes {1,2,3}; a single signer yields the SHA-1 of those
        // bytes.
        assertArrayEquals(expected, signatureBytes("one.signer", new Signature("010203")));
        // With more than one signature, no bytes are returned.
        assertNull(signatureBytes("two.signers", new Signature("010203"), new Signature("0405")));
    }

    @Test
    public void googleFeaturesNeedTheirSystemFeatures() {
        var pm = shadowOf(ctx.getPackageManager());
        // The answers are cached in static fields, so they are cleared before each phase; a stale
        // cache would repeat the previous answer.
        GoogleFeatures.cachedServicesUpdater = GoogleFeatures.cachedGoogleFeature = null;
        pm.setSystemFeature("com.google.android.feature.services_updater", true);
        assertFalse(GoogleFeatures.hasServicesUpdater(ctx));
        assertFalse(GoogleFeatures.hasGoogleFeature(ctx));
        // With only the services_updater feature, both checks were false; once the two cn.google
        // features are added, both become true.
        GoogleFeatures.cachedServicesUpdater = GoogleFeatures.cachedGoogleFeature = null;
        pm.setSystemFeature("cn.google.services", true);
        pm.setSystemFeature("cn.google", true);
        assertTrue(GoogleFeatures.hasServicesUpdater(ctx));
        assertTrue(GoogleFeatures.hasGoogleFeature(ctx));
        // Cleared again so later tests do not see the cached true answers.
        GoogleFeatures.cachedServicesUpdater = GoogleFeatures.cachedGoogleFeature = null;
    }

    /**
     * Records close while keeping its bytes, so size can still be checked afterwards.
     */
    private static class Out extends ByteArrayOutputStream {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * Hands out `left` bytes across array reads, counting down; when none are left, it throws the
     * given failure, or signals end of stream with -1 if there is none.
     */
    private static class In extends InputStream {
        final IOException failure;
        int left;
        boolean closed;

        In(int left, IOException failure) {
            this.left = left;
            this.failure = failure;
        }

        @Override
        public int read() {
            return -1;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (left == 0 && failure != null) {
                throw failure;
            }
            // The bytes in the buffer are left unchanged; only the counts matter to the test.
            int n = Math.min(len, left);
            left -= n;
            return n == 0 ? -1 : n;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void copyStreamCountsClosesOnRequestAndRethrows() throws IOException {
        In in = new In(10, null);
        Out out = new Out();
        // With a buffer of 4, ten bytes arrive as 4, 4 and 2, then -1; the total is returned, and
        // with close set to false both streams stay open.
        assertEquals(10, StreamUtils.copyStream(in, out, false, 4));
        assertFalse(in.closed || out.closed);
        // The second copy appends to the same output, giving 20 bytes in all, and closes both
        // streams.
        assertEquals(10, StreamUtils.copyStream(in = new In(10, null), out, true, 4));
        assertTrue(in.closed && out.closed && out.size() == 20);
        // Six bytes arrive as 4 then 2, and the third read throws this exact exception.
        IOException failure = new IOException();
        in = new In(6, failure);
        out = new Out();
        try {
            StreamUtils.copyStream(in, out, true, 4);
            fail();
        } catch (IOException e) {
            assertSame(failure, e);
        }
        // The streams are closed even on failure, and the six bytes read before it are kept.
        assertTrue(in.closed && out.closed && out.size() == 6);
    }

    @Test
    public void dialogRunsShowCallbacksInOrder() {
        AppDialog dialog = new AppDialog(ctx);
        List<String> calls = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            // Each listener records its name and whether it received this same dialog; it returns
            // Unit.INSTANCE because the listeners are Kotlin functions returning Unit.
            dialog.showListeners.add(d -> {
                calls.add(name + (d == dialog));
                return Unit.INSTANCE;
            });
        }
        dialog.show();
        // show calls the listeners in the order they were added.
        assertEquals(List.of("atrue", "btrue"), calls);
    }

    /**
     * Lists the classes of the mappers that collectDependencies returns, in order.
     */
    private static List<Class<?>> deps(DataBinderMapper mapper) {
        List<Class<?>> classes = new ArrayList<>();
        for (DataBinderMapper m : mapper.collectDependencies()) {
            classes.add(m.getClass());
        }
        return classes;
    }

    @Test
    public void dataBinderMappersCollectDependencies() {
        Class<?> base = androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class;
        // The app's mapper lists the base adapters mapper, then the notification message and the
        // history and favorite module mappers; each module mapper lists only the base one.
        assertEquals(List.of(base, com.fenlatec.notificationmessage.DataBinderMapperImpl.class,
                com.fenlatec.webhistoryandfavorite.DataBinderMapperImpl.class),
                deps(new com.fenlatec.hellosayarwon.DataBinderMapperImpl()));
        assertEquals(List.of(base), deps(new com.fenlatec.notificationmessage.DataBinderMapperImpl()));
        assertEquals(List.of(base), deps(new com.fenlatec.webhistoryandfavorite.DataBinderMapperImpl()));
    }
}
