package com.sankuai.waimai.router.generated;

/**
 * Runs every generated ServiceInit_* class; ServiceLoader calls init once on first use. Each is
 * looked up by name, so one whose implementation is not in the build is skipped and the others
 * still register.
 */
public class ServiceLoaderInit {

    private static final String[] SERVICE_INITS = {
            "com.sankuai.waimai.router.generated.service.ServiceInit_2b08d718f77797c549f59d23230c4b57",
            "com.sankuai.waimai.router.generated.service.ServiceInit_3066fad2dfb772386fa91401c38f16b2",
            "com.sankuai.waimai.router.generated.service.ServiceInit_312c71e4fc9250b9d0484fa95437d61",
            "com.sankuai.waimai.router.generated.service.ServiceInit_4ba2bb12dec82177029b8a4696555b80",
            "com.sankuai.waimai.router.generated.service.ServiceInit_6e669f83eb14807c291681f3de69d6ba",
            "com.sankuai.waimai.router.generated.service.ServiceInit_8e75dae5d9f8d28bdc4dab9b0ba99569",
            "com.sankuai.waimai.router.generated.service.ServiceInit_b93e6b85249b2b146ca817d4df821ab0",
            "com.sankuai.waimai.router.generated.service.ServiceInit_f904187b34e57d7ddd22f905855f3fcb",
    };

    public static void init() {
        for (String name : SERVICE_INITS) {
            try {
                Class.forName(name).getMethod("init").invoke(null);
            } catch (ClassNotFoundException | LinkageError e) {
                // not in the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
