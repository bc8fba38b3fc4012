// Stand-in for the Pangle ad SDK (not served here; ads are a service): no network.
// Describes one ad request; only the code id decides whether a placeholder ad is served.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String mCodeId;
    final float expressWidthDp;
    final float expressHeightDp;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        expressWidthDp = builder.mExpressWidth;
        expressHeightDp = builder.mExpressHeight;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private String mCodeId;
        private float mExpressWidth;
        private float mExpressHeight;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            mExpressWidth = widthDp;
            mExpressHeight = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
