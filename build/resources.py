#!/usr/bin/env python3
"""Android resources for the Maven build (called by pom.xml in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes into
target/classes, test-only ones into target/test-classes), pins every resource named by the
committed R classes to its id (public.xml), runs Debian's aapt over src/main/res and the AARs'
res into target/app.apk, generates R for the AAR packages and writes Robolectric's
test_config.properties.

aapt v1 insists that attr is type 0x01, while the committed R has anim at 0x01 and attr at 0x04:
attr is pinned at 1 and anim at 4, and both are swapped back in the apk and the generated R.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ["com/quatadex/dialtm/R.java", "com/quatadex/library/R.java", "androidx/lifecycle/runtime/R.java"]
SWAP = {1: 4, 4: 1}


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v


def unpack_aars():
    main = sorted(f for f in os.listdir(os.path.join(T, "aars/main")) if f.endswith(".aar"))
    test = sorted(f for f in os.listdir(os.path.join(T, "aars/test")) if f.endswith(".aar") and f not in main)
    stamp = os.path.join(T, "aar", ".stamp")
    wanted = "\n".join(main + ["--"] + test)
    if os.path.exists(stamp) and open(stamp).read() == wanted and os.path.isdir(os.path.join(T, "classes")):
        return main
    shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
    for group, names, out in (("main", main, "classes"), ("test", test, "test-classes")):
        for name in names:
            dest = os.path.join(T, "aar", name[:-4])
            with zipfile.ZipFile(os.path.join(T, "aars", group, name)) as z:
                z.extractall(dest)
            libs = os.path.join(dest, "libs")
            jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
            for jar in [os.path.join(dest, "classes.jar")] + jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(T, out),
                                     [n for n in z.namelist() if not n.startswith("META-INF")])
            if group == "main":
                rewrite_res(os.path.join(dest, "res"))
    open(stamp, "w").write(wanted)
    return main


def rewrite_res(res):
    """aapt2-only syntax that aapt v1 rejects."""
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            if os.path.basename(folder).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def committed_ids():
    ids = {}
    for rel in COMMITTED_R:
        text = open(os.path.join(ROOT, "src/main/java", rel), encoding="utf-8").read()
        for block in re.finditer(r"class (\w+) \{(.*?)\n\s*private \1\(\)", text, re.S):
            for name, value in re.findall(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", block.group(2)):
                ids[(block.group(1), name)] = int(value, 0)
    return ids


VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "array": "array",
               "string-array": "array", "integer-array": "array", "attr": "attr", "integer": "integer",
               "bool": "bool", "drawable": "drawable", "plurals": "plurals", "fraction": "fraction"}


def defined_resources(res_dirs):
    """(type, R name) -> the resource's own name, which may hold '.' where R has '_'."""
    found = {}
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for sub in os.listdir(res):
            kind = sub.split("-")[0]
            folder = os.path.join(res, sub)
            for f in os.listdir(folder):
                if kind == "values":
                    text = open(os.path.join(folder, f), encoding="utf-8").read()
                    for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*?)/?>", text):
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name:
                            continue
                        t = re.search(r'\btype="([^"]+)"', attrs).group(1) if tag == "item" and "type=" in attrs \
                            else VALUE_TYPES.get(tag)
                        if t:
                            found[(t, name.group(1).replace(".", "_"))] = name.group(1)
                else:
                    found[(kind, f.split(".")[0])] = f.split(".")[0]
    return found


def write_pins(gen_res, res_dirs):
    ids = committed_ids()
    defined = defined_resources(res_dirs)
    os.makedirs(os.path.join(gen_res, "values"), exist_ok=True)
    pins = []
    for (t, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if t == "styleable" or t != "id" and (t, name) not in defined:
            continue
        pins.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, defined.get((t, name), name), swap_id(value)))
    open(os.path.join(gen_res, "values", "public.xml"), "w").write(
        "<resources>\n" + "\n".join(pins) + "\n</resources>\n")
    open(os.path.join(gen_res, "values", "ids.xml"), "w").write(
        "<resources>\n" + "\n".join('    <item type="id" name="%s"/>' % n for (t, n) in sorted(ids) if t == "id")
        + "\n</resources>\n")


def swap_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (1, 2, 7, 8):
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def swap_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, chead, csize)
        pos += csize
    return bytes(buf)


def swap_package(buf, pkg, head, size):
    type_strings = struct.unpack_from("<I", buf, pkg + 268)[0]
    pool = pkg + type_strings
    pool_head = struct.unpack_from("<H", buf, pool + 2)[0]
    offsets = pool + pool_head
    a, b = struct.unpack_from("<II", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
    struct.pack_into("<I", buf, offsets, b)
    struct.pack_into("<I", buf, offsets + 12, a)
    pos = pkg + head
    while pos < pkg + size:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in SWAP:
            buf[pos + 8] = SWAP[buf[pos + 8]]
        if ctype == 0x0201:
            count, start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                off = struct.unpack_from("<I", buf, pos + chead + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                entry = pos + start + off
                esize, eflags = struct.unpack_from("<HH", buf, entry)
                if eflags & 1:
                    struct.pack_into("<I", buf, entry + 8, swap_id(struct.unpack_from("<I", buf, entry + 8)[0]))
                    n = struct.unpack_from("<I", buf, entry + 12)[0]
                    m = entry + esize
                    for _ in range(n):
                        struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, entry + esize)
        pos += csize


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for i in range(pos + chead, pos + csize, 4):
                struct.pack_into("<I", buf, i, swap_id(struct.unpack_from("<I", buf, i)[0]))
        elif ctype == 0x0102:
            ext = pos + chead
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chead + 4)
        pos += csize
    return bytes(buf)


def swap_apk(raw, out):
    with zipfile.ZipFile(raw) as src, zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
                info.compress_type = zipfile.ZIP_STORED
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            dst.writestr(info, data)


def main():
    aars = unpack_aars()
    aar_dirs = [os.path.join(T, "aar", a[:-4]) for a in aars]
    gen_res = os.path.join(T, "gen-res")
    res_dirs = [os.path.join(ROOT, "src/main/res")] + [os.path.join(d, "res") for d in aar_dirs]
    shutil.rmtree(gen_res, ignore_errors=True)
    write_pins(gen_res, res_dirs)
    packages = []
    for d in aar_dirs:
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1))
    raw_r = os.path.join(T, "r-raw")
    shutil.rmtree(raw_r, ignore_errors=True)
    os.makedirs(raw_r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res"), "-S", gen_res]
    for d in res_dirs[1:]:
        if os.path.isdir(d):
            cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(T, "app-raw.apk"), "-J", raw_r,
            "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    swap_apk(os.path.join(T, "app-raw.apk"), os.path.join(T, "app.apk"))
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    for folder, _, files in os.walk(raw_r):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), raw_r)
            if rel in COMMITTED_R:
                continue
            text = open(os.path.join(folder, f), encoding="utf-8").read()
            text = re.sub(r"0x7f0([14])", lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1"), text)
            os.makedirs(os.path.dirname(os.path.join(gen, rel)), exist_ok=True)
            open(os.path.join(gen, rel), "w", encoding="utf-8").write(text)
    config = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quatadex.dialtm\n"
        % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "app.apk")))


if __name__ == "__main__":
    main()
