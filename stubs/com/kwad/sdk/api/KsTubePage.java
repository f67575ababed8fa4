// Stand-in for the Kuaishou content SDK's KsTubePage (drama page): same empty page as
// KsContentPage.
package com.kwad.sdk.api;

public class KsTubePage extends KsContentPage {
}
