// Stand-in for the Meta Audience Network SDK, which no registry here serves: no network and no ad
// content; callbacks come on the main thread after the call returns.
package com.facebook.ads;

public interface Ad {
}
