#!/usr/bin/env python3
"""AARs -> class paths and resources (generate-sources). Extracts each AAR's classes.jar (+libs/*.jar)
into target/classes (test-only AARs into target/test-classes), rewrites AAR res for aapt v1,
links app + AAR res with aapt into target/app.ap_ and R.java, writes per-library R classes.
Skips when its inputs are unchanged."""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
T = os.path.join(base, 'target')
FW = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
RES, ASSETS = os.path.join(base, 'src/main/res'), os.path.join(base, 'src/main/assets')
GEN, X, STAMP = os.path.join(T, 'generated-sources/r'), os.path.join(T, 'aar/x'), os.path.join(T, 'aar/.stamp')
main_aars = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
main_names = {os.path.basename(a) for a in main_aars}
test_aars = [a for a in sorted(glob.glob(os.path.join(T, 'aar/test/*.aar'))) if os.path.basename(a) not in main_names]

def fingerprint():
    h = hashlib.sha1()
    paths = main_aars + test_aars + [MANIFEST]
    for top in (RES, ASSETS, os.path.join(base, 'tools')):
        for d, _, ns in os.walk(top):
            paths += [os.path.join(d, n) for n in ns]
    for p in sorted(paths):
        st = os.stat(p)
        h.update(('%s|%d|%d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()

fp = fingerprint()
done = [os.path.join(T, 'app.ap_'), os.path.join(T, 'classes/.aar-classes'), GEN]
if all(os.path.exists(p) for p in done) and os.path.exists(STAMP) and open(STAMP).read() == fp:
    print('android_res: up to date'); sys.exit(0)

def extract_classes(aar, z, dest):
    jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
    for j in jars:
        with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
            for e in cj.infolist():
                if e.is_dir() or e.filename.upper() == 'META-INF/MANIFEST.MF':
                    continue
                cj.extract(e, dest)

ID_SELF = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_EMPTY = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
ATTR = re.compile(r'<attr\s+([^>]*?)/>')
def fix_attr(m):
    b = m.group(1)
    if 'name="android:' in b and 'format=' in b:
        return '<attr ' + re.sub(r'\s*format="[^"]*"', '', b).strip() + '/>'
    return m.group(0)

def fix_res(res):
    for d, _, ns in os.walk(res):
        values = os.path.basename(d).startswith('values')
        for n in ns:
            if not n.endswith('.xml'):
                continue
            p = os.path.join(d, n)
            t = o = open(p, encoding='utf-8').read()
            if values:
                t = ID_EMPTY.sub(r'<item type="id" name="\1"/>', ID_SELF.sub(r'<item type="id" name="\1"/>', t))
                t = ATTR.sub(fix_attr, t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)

shutil.rmtree(X, ignore_errors=True)
classes = os.path.join(T, 'classes')
os.makedirs(classes, exist_ok=True)
libs = []  # (package, R.txt text)
res_dirs = []
for aar in main_aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        extract_classes(aar, z, classes)
        names = z.namelist()
        out = os.path.join(X, name)
        for n in names:
            if n.startswith('res/') and not n.endswith('/'):
                z.extract(n, out)
        if any(n.startswith('res/') for n in names):
            res_dirs.append(os.path.join(out, 'res'))
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
        if rtxt.strip():
            libs.append((pkg, rtxt))
open(os.path.join(classes, '.aar-classes'), 'w').close()
for d in res_dirs:
    fix_res(d)
if test_aars:
    tc = os.path.join(T, 'test-classes')
    os.makedirs(tc, exist_ok=True)
    for aar in test_aars:
        with zipfile.ZipFile(aar) as z:
            extract_classes(aar, z, tc)

shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
# aapt's copy of the manifest: drop values API-29 framework-res can't parse (Robolectric reads the original)
man = os.path.join(T, 'aar/AndroidManifest.xml')
open(man, 'w', encoding='utf-8').write(re.sub(r'\s+android:foregroundServiceType="[^"]*"', '', open(MANIFEST, encoding='utf-8').read()))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', man, '-I', FW]
for d in [RES] + res_dirs:
    if os.path.isdir(d):
        cmd += ['-S', d]
if os.path.isdir(ASSETS):
    cmd += ['-A', ASSETS]
cmd += ['-J', GEN, '-F', os.path.join(T, 'app.ap_'), '--output-text-symbols', os.path.join(T, 'aar')]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit('android_res: aapt failed (%d)' % r.returncode)

merged = {}
for line in open(os.path.join(T, 'aar/R.txt')):
    p = line.split(' ', 3)
    if len(p) == 4:
        merged[(p[1], p[2])] = (p[0], p[3].strip())
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
by_pkg = {}
for pkg, rtxt in libs:
    if pkg == app_pkg:
        continue
    syms = by_pkg.setdefault(pkg, {})
    for line in rtxt.splitlines():
        p = line.split(' ', 3)
        if len(p) == 4 and (p[1], p[2]) in merged:
            syms.setdefault(p[1], {})[p[2]] = merged[(p[1], p[2])]
for pkg, syms in by_pkg.items():
    out = ['package %s;\n\npublic final class R {' % pkg]
    for typ in sorted(syms):
        out.append('  public static final class %s {' % typ)
        for n, (kind, v) in sorted(syms[typ].items()):
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (n, v))
            else:
                out.append('    public static int %s = %s;' % (n, v))
        out.append('  }')
    out.append('}\n')
    d = os.path.join(GEN, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))
open(STAMP, 'w').write(fp)
print('android_res: linked %d AARs, %d R packages' % (len(res_dirs), len(by_pkg)))
