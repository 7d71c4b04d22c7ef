/*
 * Empty FileProvider subclass; all of its behavior comes unchanged from the androidx FileProvider.
 */
package com.pelretec.provider;

import androidx.core.content.FileProvider;

public class HxFileProvider extends FileProvider {
}
