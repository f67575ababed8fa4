/*
 * Registers the app's Glide configuration module and keeps Glide from scanning the manifest for
 * other modules.
 */
package com.zenratix.kksocialsecurity;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    /**
     * 是否解析清单文件中的Glide的配置项
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
