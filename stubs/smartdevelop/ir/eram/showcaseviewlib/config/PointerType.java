// Stand-in for the GuideView showcase library (not served here): how the target is marked.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    circle
}
